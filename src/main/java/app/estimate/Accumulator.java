/*
 * Contract for turning a window of samples into per-sample vectors and their magnitudes.
 */
package app.estimate;

import app.sensor.SensorData;
import java.util.List;

public interface Accumulator {
    void update(List<SensorData> window, double[] vec, double[] init);

    double[] getNorms();

    double[][] getVectors();
}
