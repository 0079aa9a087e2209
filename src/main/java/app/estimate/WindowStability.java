/*
 * Decides whether the latest 30 samples of a window are still: for each of three axes it takes max
 * minus min, keeps the largest of those ranges, and calls the window stable when that range is at
 * most 0.12. The range is kept for getMaxRange, which reports the value from the last isStable
 * call that had enough samples.
 */
package app.estimate;

import app.sensor.SensorData;
import java.util.List;

class WindowStability {

    private double maxRange;

    private boolean rangeBelowLimit() {
        // Written as not greater than, so a range of exactly 0.12 counts as stable.
        return !(maxRange > 0.12);
    }

    public boolean isStable(List<SensorData> window) {
        // need a minimum chunk of allowable data
        if (window.size() < 30) return false;

        // Windows under 30 samples return before this, leaving the earlier range in place.
        computeRange(window);

        // complete the range check
        return rangeBelowLimit();
    }

    private void computeRange(List<SensorData> window) {

        double[] vals;
        double[] max = new double[]{-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        double[] min = new double[]{Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE};

        int startIdx = window.size() - 30;

        for (int i = startIdx; i < window.size(); ++i) {
            vals = window.get(i).getValues();

            for (int curr = 0; curr < 3; ++curr) {
                if (max[curr] < vals[curr]) {
                    max[curr] = vals[curr];
                }

                if (min[curr] > vals[curr]) {
                    min[curr] = vals[curr];
                }
            }
        }

        // Example: axis ranges of 0.05, 0.10 and 0.13 give 0.13, which fails the 0.12 limit.
        maxRange = 0.0;
        double vectorSum = 0;
        for (int curr = 0; curr < 3; ++curr) {
            vectorSum = max[curr] - min[curr];
            if (vectorSum > maxRange) {
                maxRange = vectorSum;
            }
        }
    }

    public double getMaxRange() {
        return maxRange;
    }
}
