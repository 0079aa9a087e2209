package app.gesture.tracking;

import app.estimate.VectorEstimator;
import app.estimate.VectorListener;
import app.math.vector.VectorMath;
import app.math.vector.VectorOps;
import java.util.Arrays;

class SmoothingEstimator extends VectorEstimator {

    private Resettable resetAction;

    public SmoothingEstimator(VectorListener reporter, Resettable resetAction) {
        this.setListener(reporter);
        this.setResetAction(resetAction);
    }

    public void setResetAction(Resettable action) {
        this.resetAction = action;
    }

    @Override
    protected void updateStable() {
        double[] oldStableVector = (this.stableVector != null)
                ? Arrays.copyOf(this.stableVector, 3)
                : null;

        // The mean wins when it is within 60 degrees of the first vector.
        if (this.meanVector != null && VectorMath.cosineSimilarity(this.meanVector, this.firstVector) > 0.5) {
            this.stableVector = Arrays.copyOf(this.meanVector, 3);
        } else if (this.warmup < 0) {
            if (this.stableVector == null) {
                this.stableVector = Arrays.copyOf(this.firstVector, 3);
            } else if (VectorMath.cosineSimilarity(this.stableVector, this.firstVector) > 0.643) {
                // Weight the incoming vector mostly against the stored
                // new vector rather than the incoming value. This is like
                // an exponentially moving average.
                VectorOps.lerp(this.stableVector, this.firstVector, 0.006);
            } else {
                // If the incoming vector and the stable vector are super
                // different, go ahead and push it further on in its new direction
                VectorOps.lerp(this.stableVector, this.firstVector, 0.6);
                // A large direction change also clears the gesture tracker's history.
                this.resetAction.reset();
            }
        }

        // Listeners are told only when the stable vector first appears or turns by about 50
        // degrees or more.
        if(this.differsFrom(oldStableVector, this.stableVector)) {
            this.vectorListener.onVector(this.stableVector);
        }
    }

    private boolean differsFrom(double[] vectorA, double[] vectorB) {
        if(vectorB == null) {
            return false;
        }
        else if(vectorA == null && vectorB != null) {
            return true;
        }

        return VectorMath.cosineSimilarity(vectorA, vectorB) < .643;
    }
}
