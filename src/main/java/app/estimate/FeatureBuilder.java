/*
 * Subtracts a baseline vector from every sample in a window and stores each difference and its
 * length, giving the per-sample profile the selector reads. update must run before the getters,
 * which return null until then.
 */
package app.estimate;

import app.math.vector.VectorOps;
import app.sensor.SensorData;
import java.util.List;

class FeatureBuilder implements Accumulator {

    private double[][] vectors;
    private double[] norms;

    FeatureBuilder() {
        super();
    }

    @Override
    public void update(List<SensorData> window, double[] vec, double[] init) {

        // An empty or null window throws instead of leaving zero-length arrays.
        if (window == null || window.isEmpty()) {
            throw new IllegalArgumentException("null input data");
        }

        // Each update builds new arrays, so arrays returned by earlier getter calls keep the old
        // results.
        this.norms = new double[window.size()];
        this.vectors = new double[this.norms.length][3];

        for (int i = 0; i < norms.length; ++i) {
            SensorData sample = window.get(i);

            // full composition
            double[] projVec = VectorOps.subtract(sample.getValues(), init);
            // Each sample gets its own difference array.
            vectors[i] = projVec;

            // full magnitude
            norms[i] = VectorOps.norm(projVec);
        }
    }

    @Override
    public double[][] getVectors() {
        return vectors;
    }

    @Override
    public double[] getNorms() {
        return norms;
    }
}
