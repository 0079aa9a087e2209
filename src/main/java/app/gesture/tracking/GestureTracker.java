package app.gesture.tracking;

import app.buffer.BoundedHistory;
import app.estimate.Tracker;
import app.math.vector.VectorMath;
import app.math.vector.VectorOps;
import app.sensor.SensorData;
import app.turn.GpsSample;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * GestureTracker accumulates vectors from its detectors
 * and attempts to derive a forward gesture.
 */
class GestureTracker implements Tracker {

    private double[] currentGesture = null;
    /**
     * Both histories hold at most seven entries and must be kept in step.
     */
    BoundedHistory<double[]> vectorHistory = new BoundedHistory<>(7);
    BoundedHistory<Integer> indexHistory = new BoundedHistory<>(7);
    private OrientationTracker orientationTracker;
    private StrokeDetector strokeDetector;
    private int stableCount = 0;

    /**
     * The constructor merely instantiates each of the detector classes.
     */
    public GestureTracker() {

        final VectorReporter listener = new VectorReporter(this);

        this.orientationTracker = new OrientationTracker(listener);
        this.strokeDetector = new StrokeDetector(listener);
    }

    /**
     * If a gesture is not currently active and we have at least four
     * samples for comparison, compute a gesture.
     */
    final void tryFormGesture() {
        if(isReady())
            return;

        // Fewer than four vectors cannot give an anchor plus three similar followers.
        if (this.vectorHistory.size() < 4)
            return;

        final List<double[]> vectors = this.vectorHistory.toList();
        final List<Integer> indexes = this.indexHistory.toList();

        // Looping over the parallel vectors and indexes in search of gesture
        for (int left = 0; left < 3; left += 1) {
            final double[] leftVector = vectors.get(left);
            final int leftIndex = indexes.get(left);

            // Derived from the first pair of vector and index
            double[] secondVector;
            // Types are summed, so the sum stays 0 when the anchor and every similar follower are
            // orientation vectors; a gesture needs at least one stroke.
            int travelDirection = leftIndex;
            List<double[]> phaseVectors = new ArrayList<>();

            for (int right = left + 1; right < vectors.size(); right += 1) {
                secondVector = vectors.get(right);

                // Cosine above 0.7071 keeps followers within about 45 degrees of the anchor.
                if (VectorMath.cosineSimilarity(leftVector, secondVector) > .7071) {
                    phaseVectors.add(vectors.get(right));
                    travelDirection += indexes.get(right);
                }
            }

            if (phaseVectors.size() < 3) {
                continue;
            }

            if (travelDirection == 0) {
                continue;
            }

            this.computeGesture(leftVector, phaseVectors);
            return;
        }

        // Reached only when no anchor qualified.
        this.currentGesture = null;
    }

    /**
     * Stop measuring a gesture and discard the previous information.
     */
    public void reset() {
        this.currentGesture = null;
        this.stableCount = 0;
        this.vectorHistory.clear();
        this.indexHistory.clear();
    }

    /**
     * Register a GPS sample with the stroke detector.
     */
    public void addSample(GpsSample sample) {
        this.strokeDetector.addSample(sample);
    }

    /**
     * Return an indication of whether a gesture has been computed or not.
     */
    @Override
    public boolean isReady() {
        return currentGesture != null;
    }

    /**
     * Return the currently computed gesture.
     */
    @Override
    public double[] getOutput() {
        return this.currentGesture;
    }

    /**
     * The primary input method; feeds each frame to the orientation tracker
     * and the stroke detector.
     */
    @Override
    public void update(
            boolean stableIsActive,
            boolean noiseIsActive,
            SensorData stableVector,
            SensorData filteredVector,
            double strength,
            double[] trackedVector,
            double[] gravityVector) {

        // Bail early if a gesture has already been computed
        if (this.currentGesture != null) {
            return;
        }

        // Noise without stability stops both detectors; noise with stability changes nothing here.
        if (noiseIsActive) {
            if (!stableIsActive) {
                this.orientationTracker.stop();
                this.strokeDetector.stop();
            }
        }
        else if (stableIsActive) {
            // track orientation
            this.orientationTracker.start(
                    stableVector.getValues(), filteredVector);
        }
        else {
            // Only start a stroke when neither orientation nor stroke
            // tracking is active.
            if (!this.orientationTracker.isActive() && !this.strokeDetector.isActive()) {
                // Start a stroke once the tracked vector's norm exceeds the threshold.
                double norm = VectorOps.norm(trackedVector);
                // Strokes start only when the tracked vector's norm exceeds 1.6 and neither
                // detector is running.
                if (norm > 1.6) {
                    this.strokeDetector.start(stableVector.getTimestamp());
                }
            }
        }

        this.orientationTracker.update(
                stableVector.getValues(),
                filteredVector,
                strength,
                trackedVector,
                gravityVector);

        this.strokeDetector.onFrame(
                stableVector.getTimestamp(),
                trackedVector,
                filteredVector);
    }

    private void computeGesture(double[] anchorVector, List<double[]> phaseVectors) {
       final double[] sum = Arrays.copyOf(anchorVector, 3);
       for(final double[] vec : phaseVectors) {
           VectorOps.add(sum, vec);
       }
       // Averages the anchor with its followers; with three followers the sum is divided by 4.
       VectorOps.divide(sum, phaseVectors.size() + 1);
       this.currentGesture = sum;

       System.out.println(" forward vector " + this.currentGesture[0] + "," + this.currentGesture[1] + "," + this.currentGesture[2]);
       this.stableCount = 0;
    }

    public void incrementStable() {
        this.stableCount += 1;
        // The second call after a gesture resets it.
        if(this.stableCount > 1)
            this.reset();
    }
}
