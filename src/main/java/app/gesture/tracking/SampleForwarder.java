package app.gesture.tracking;

import app.estimate.VectorListener;

/**
 * Listens for stable vector events and forwards the samples to a listener
 */
class SampleForwarder implements VectorListener {

    final GestureDetector2 owner;

    SampleForwarder(GestureDetector2 owner) {
        this.owner = owner;
    }

    @Override
    public void onVector(double[] vector) {
        // Vectors arriving with no current stage are dropped.
        if (this.owner.currentStage == null) {
            return;
        }
        // This is the final vector being produced.
        this.owner.currentStage.onSample(
                this.owner.lastTimestamp,
                vector[0],
                vector[1],
                vector[2],
                SampleSelector.selectRecent(
                        this.owner.lastTimestamp,
                        this.owner.sampleQueue.toList()));
    }
}
