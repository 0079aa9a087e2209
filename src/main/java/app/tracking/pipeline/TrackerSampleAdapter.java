/*
 * Bridges turn detector callbacks to the tracker, passing each turn candidate unchanged to
 * holdPending, which either emits it at once or stores it as pending.
 */
package app.tracking.pipeline;

import app.turn.TurnListener;

// ----------------------------
// (1) Listener for TurnDetector -> TrackerBase.holdPending
// ----------------------------
class TrackerSampleAdapter implements TurnListener {
    final TrackerBase tracker;

    TrackerSampleAdapter(TrackerBase tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onTurn(long before, int kind, int count, double value) {
        tracker.holdPending(before, kind, count, value);
    }
}
