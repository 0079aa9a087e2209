/*
 * Resettable handed to the SmoothingEstimator; its reset clears the paired GestureTracker's
 * gesture and histories.
 */
package app.gesture.tracking;

class ResetAction implements Resettable {

    final GestureDetector2 owner;
    final GestureTracker tracker;

    ResetAction(GestureDetector2 owner, GestureTracker tracker) {

        this.owner = owner;
        this.tracker = tracker;
    }

    @Override
    public void reset() {
        this.tracker.reset();
    }
}
