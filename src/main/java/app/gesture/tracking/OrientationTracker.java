package app.gesture.tracking;

import app.math.vector.VectorMath;
import app.math.vector.VectorOps;
import app.sensor.SensorData;
import java.util.Arrays;

/**
 * OrientationTracker keeps track of the device orientation.
 */
class OrientationTracker {
    private int state = 0;
    private VectorListener listener;
    private double[] referenceVector;
    private double[] startVector;
    private int objectivelyStableCount;
    private double[] accumulator = new double[]{0,0,0};

    public OrientationTracker(VectorListener instance) {
        this.listener = instance;
    }

    /**
     * Copies the first three values of the start and reference vectors, so later changes by the
     * caller do not move the baseline.
     */
    public void start(double[] vector, SensorData reference) {
        this.state = 1;
        VectorOps.zero(this.accumulator);
        this.objectivelyStableCount = 0;
        this.startVector = Arrays.copyOf(vector, 3);
        if(reference != null)
            this.referenceVector = Arrays.copyOf(reference.getValues(), 3);
        else
            this.referenceVector = null;
    }

    public boolean isActive() {
        return this.state == 1;
    }

    public void stop() {
        this.state = 0;
    }

    /**
     * Processes one frame while orientation tracking is active.
     */
    public void update(
            double[] currentStableAccel,
            SensorData reference,
            double strengthRelativeToNoise,
            double[] filteredLinearSpatial,
            double[] gravity) {

        if (!this.isActive())
            return;

        // Verify that our original vector is still within a given threshold
        // of the start vector
        if(!isWithinTolerance(currentStableAccel, this.startVector, 1)) {
            this.state = 0;
            VectorOps.zero(this.accumulator);
            return;
        }

        // Verify that the reference value is within a given threshold of the
        // original value
        if(reference != null && this.referenceVector != null &&
                !isWithinTolerance(reference.getValues(), this.referenceVector, 4)) {
            this.state = 0;
            VectorOps.zero(this.accumulator);
            return;
        }

        // Accumulate changes while the strength is low; otherwise evaluate
        // the accumulated vector.
        if (strengthRelativeToNoise < 0.95) {

            this.objectivelyStableCount += 1;

            // After 80 low-strength frames the attempt is dropped.
            if (this.objectivelyStableCount < 80) {
                VectorOps.add(this.accumulator, filteredLinearSpatial);
            }
            else {
                // Otherwise, ditch this attempt and move along
                VectorOps.zero(this.accumulator);
                this.state = 0;
            }
        }
        else {
            double norm = VectorOps.norm(this.accumulator);
            // An accumulated norm of 1 or more ends tracking as state 2 whether or not a vector is
            // emitted.
            if (norm >= 1) {
                this.state = 2;
                double cosine = VectorMath.cosineSimilarity(this.accumulator, gravity);
                // Emits only when the accumulated vector is roughly perpendicular to gravity,
                // about 67 to 112 degrees away.
                if (cosine > -.3826834323 && cosine < .354604887) {
                    VectorOps.divide(this.accumulator, norm);
                    this.listener.onVector(Arrays.copyOf(this.accumulator, 3), 0);
                }
            }
        }
    }

    private boolean isWithinTolerance(double[] input, double[] reference, double threshold) {
        // Iterates over the input's length, so the reference needs at least as many entries.
        for(int i = 0; i < input.length; i++) {
            if(Math.abs(input[i] - reference[i]) > threshold)
                return false;
        }
        return true;
    }
}
