package app.gesture.tracking;

import app.turn.GpsSample;
import java.util.List;

public class SampleSelector {

    // Returns the heading of the last sample no older than 5000 ms whose
    // speed lies in (0, 30]; 0 if there is none.
    public static double selectRecent(long currentTime, List<GpsSample> samples) {
        double heading = 0;
        for (GpsSample sample : samples) {

            // Samples more than 5000 ms before currentTime are skipped.
            if (currentTime - sample.getTime() > 5000) {
                continue;
            }

            // Later qualifying samples overwrite earlier ones, so list order decides which heading
            // wins.
            if (sample.getSpeed() > 0 && sample.getSpeed() <= 30) {
                heading = sample.getHeading();
            }
        }

        return heading;
    }
}
