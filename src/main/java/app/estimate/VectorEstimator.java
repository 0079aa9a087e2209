/*
 * Produces the baseline vector the pipeline subtracts from each sample. A slow running average of
 * the newest sample is kept on every call, and when asked a mean of the last 30 samples is also
 * taken. The baseline is the mean while it points within 60 degrees of the running average;
 * otherwise, once warmup is over, it is seeded from and slowly blended toward the running average.
 * estimate returns null until one of these has happened.
 */
package app.estimate;

import app.math.vector.VectorMath;
import app.math.vector.VectorOps;
import app.sensor.SensorData;
import java.util.Arrays;
import java.util.List;

public class VectorEstimator implements Marker2 {

    protected double[] stableVector;
    protected double[] meanVector;
    protected double[] firstVector;
    /**
     * Drops by one on each blend of the running average; the fallback baseline is allowed only
     * below zero, which first happens on the 52nd estimate call.
     */
    protected int warmup = 50;

    /**
     * setListener replaces null with a no-op sink, so this field stays non-null.
     */
    protected VectorListener vectorListener = new EmptyVectorSink();

    public VectorEstimator() {
        super();
    }

    public void setListener(VectorListener listener) {
        this.vectorListener = (listener != null) ? listener : new EmptyVectorSink();
    }

    public double[] estimate(boolean recomputeMean, List<SensorData> window, long timestamp) {
        // An empty window returns null without updating any vector.
        if (window.isEmpty()) {
            return null;
        }

        if (recomputeMean) {
            updateMean(window);
        }

        updateFirst(window.get(window.size() - 1));
        updateStable();

        // Returns the internal array, which may still be null.
        return stableVector;
    }

    protected void updateStable() {
        // While the mean agrees with the running average, the baseline is replaced by a fresh copy
        // of the mean on every call.
        if (meanVector != null && VectorMath.cosineSimilarity(meanVector, firstVector) > 0.5) {
            stableVector = Arrays.copyOf(meanVector, 3);
        } else if (warmup < 0) {
            if (stableVector == null) {
                stableVector = Arrays.copyOf(firstVector, 3);
            } else {
                // Moves the baseline a small step, weight 0.006, toward the running average on
                // each call.
                VectorOps.lerp(stableVector, firstVector, 0.006);
            }

        }
    }

    private void updateFirst(SensorData latest) {
        final double lambda = 0.001;
        if (firstVector == null) {
            // The first sample is copied as is and does not count toward warmup.
            firstVector = Arrays.copyOf(latest.getValues(), 3);
        } else {
            // Each later sample moves the running average with weight 0.001.
            VectorOps.lerp(firstVector, latest.getValues(), lambda);
            if (warmup >= 0) {
                --warmup;
            }
        }
    }

    private void updateMean(List<SensorData> window) {
        final int width = 30;
        double[] sums = new double[3];

        // take the last 30 samples
        int start = window.size() > width ? window.size() - width : 0;
        for (int i = start; i < window.size(); ++i) {
            SensorData sample = window.get(i);
            VectorOps.add(sums, sample.getValues());
        }

        // Always divided by 30, so the result is a true mean only when the window holds at least
        // 30 samples; Pipeline asks for it only after a stability check that needs 30.
        VectorOps.divide(sums, width);
        meanVector = sums;
    }
}
