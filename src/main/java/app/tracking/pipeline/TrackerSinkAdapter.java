/*
 * Relays each event from the estimate observer to TrackerBase.onEstimate with the same arguments,
 * where it is merged with any pending turn before reaching the sink.
 */
package app.tracking.pipeline;

import app.estimate.EventListener;

// ----------------------------
// (2) Listener for Observer -> TrackerBase.onEstimate
// ----------------------------
class TrackerSinkAdapter implements EventListener {
    final TrackerBase tracker;

    TrackerSinkAdapter(TrackerBase tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEvent(long before, int confidence, int kind, int count, double value) {
        tracker.onEstimate(before, confidence, kind, count, value);
    }
}
