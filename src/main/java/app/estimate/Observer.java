/*
 * Entry point for a sensor pipeline: callers feed motion and GPS samples, register listeners for
 * features, samples and events, and can query readiness, reset tracking and read the learned error
 * table.
 */
package app.estimate;

import app.gesture.tracking.SampleListener;
import app.sensor.SensorData;
import app.stats.features.ExtendedFeatureListener;
import app.stats.features.FeatureListener;
import app.turn.GpsSample;

public interface Observer {
    void reset();

    void addSample(SensorData sample);

    void setFeatureListener(FeatureListener featureListener);

    void setExtendedFeatureListener(ExtendedFeatureListener extendedFeatureListener);

    void addGpsSample(GpsSample sample);

    void setSampleListener(SampleListener sampleListener);

    void setEventListener(EventListener eventListener);

    boolean isReady();

    double[][] getErrorTable();
}
