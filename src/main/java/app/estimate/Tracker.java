/*
 * Contract for a component that follows motion between stable periods, fed stability flags, raw
 * samples and residuals, and exposing a tracked reference vector.
 */
package app.estimate;

import app.sensor.SensorData;

public interface Tracker {
    void reset();

    void update(boolean wasPreviouslyStable,
                boolean isCurrentlyStable,
                SensorData latestSample,
                SensorData norm0Sample,
                double varTest,
                double[] projection,
                double[] basisAzimuth);

    boolean isReady();

    double[] getOutput();
}
