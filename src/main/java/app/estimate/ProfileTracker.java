/*
 * Learns a reference direction from motion between stable periods. Pipeline calls update once per
 * sample with the previous and current stability flags: leaving a stable period starts tracking
 * and records reference values, and entering one stops it. While tracking, residuals are summed
 * until the range shows enough motion, and a summed direction close to the rest vector pulls the
 * output halfway toward it. The output starts as the rest vector and is only changed in place.
 */
package app.estimate;

import app.math.vector.VectorMath;
import app.math.vector.VectorOps;
import app.sensor.SensorData;
import java.util.Arrays;

class ProfileTracker implements Tracker {

    private static final double[] REST_VECTOR = {0.0, 0.0, -1.0};

    /**
     * Starts as the rest vector but is cleared before any summing.
     */
    private double[] accumulator = Arrays.copyOf(REST_VECTOR, 3);
    private int sampleCount;
    /**
     * 0 means tracking and 1 means stopped; the starting 2 means no transition has been seen, so
     * track never runs and the output stays the rest vector.
     */
    private int state = 2;
    private double[] reference;
    private double[] referenceAlt;
    private double[] output = Arrays.copyOf(REST_VECTOR, 3);

    ProfileTracker() {
        super();
    }

    @Override
    public void reset() {
        // nothing to reset
    }

    @Override
    public void update(boolean largeChange, boolean flatChange, SensorData current, SensorData alternate, double maxRange, double[] residual, double[] estimate) {

        // Stable before and not now: a new motion period, so clear the sum and count and take the
        // current values as the reference for the drift check.
        if (largeChange && !flatChange) {
            Arrays.fill(accumulator, 0.0);
            state = 0;
            sampleCount = 0;
            reference = current.getValues();
            if (alternate != null) {
                referenceAlt = alternate.getValues();
            }
        } else if (!largeChange && flatChange) {
            Arrays.fill(accumulator, 0.0);
            state = 1;
        }

        // State 0 is only reached through the branch above, so reference is set whenever track
        // runs.
        if (state == 0) {
            track(current.getValues()[0], alternate, maxRange, residual);
        }
    }

    @Override
    public double[] getOutput() {
        // Returns the internal array, so callers see later changes to it.
        return output;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    private void track(double current, SensorData secondary, double flatness, double[] residual) {

        // origin change check

        double pitchChange = Math.abs(current - reference[0]);
        // With no second sample this check counts as no change.
        double roll0Change = secondary != null ? VectorOps.maxAbsDifference(secondary.getValues(), referenceAlt) : 0.0;

        // Tracking aborts when the first value moves 1.0 or more from its reference, or any
        // second-sample value moves 8.0 or more.
        if (pitchChange >= 1.0 ||
                roll0Change >= 8.0) {

            Arrays.fill(accumulator, 0);
            state = 1;
            return;
        }

        // Small range: keep summing residuals for up to 79 samples; the 80th sample without enough
        // range gives up and stops tracking.
        if (flatness < 0.95) {

            ++sampleCount;
            if (sampleCount < 80) {

                // accumulate the residual
                VectorOps.add(accumulator, residual);
            } else {
                VectorOps.zero(accumulator);
                state = 1;
            }
        } else {
            // Enough range: the sum is used only if its length reaches 1.0, otherwise tracking
            // continues. Example: a sum of (0.3, 0.2, -1.5) has length about 1.54 and normalizes
            // to about (0.19, 0.13, -0.97), whose cosine with the rest vector is about 0.97, so
            // the output is blended.
            double energy = VectorOps.norm(accumulator);
            if (energy >= 1.0) {
                VectorOps.divide(accumulator, energy);

                state = 1;

                // 0.7071 = 1/sqrt(2) = cos(45deg): within 45 degrees of the rest vector
                if (VectorMath.cosineSimilarity(accumulator, REST_VECTOR) > 0.7071) {
                    VectorOps.lerp(output, accumulator, 0.5);
                }
            }
        }
    }
}
