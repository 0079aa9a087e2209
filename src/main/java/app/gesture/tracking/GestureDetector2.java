/*
 * Builds a pipeline around a GestureTracker and a HistoryBuffer. A SmoothingEstimator sends its
 * stable vectors to a SampleForwarder and clears the tracker through a ResetAction. Each GPS
 * sample goes to the base pipeline first, then to the tracker.
 */
package app.gesture.tracking;

import app.estimate.Accumulator;
import app.estimate.Observer;
import app.estimate.Pipeline;
import app.estimate.VectorListener;
import app.turn.GpsSample;

public class GestureDetector2 extends Pipeline implements Observer {
    private GestureTracker gestureTracker = null;
    private VectorListener sink = new SampleForwarder(this);

    private GestureDetector2(
            GestureTracker tracker,
            Accumulator accumulator) {
        super(tracker, accumulator);

        this.gestureTracker = tracker;
        // Field initializers run after super() returns, so sink already exists when it is handed
        // to the estimator here.
        this.setEstimator(new SmoothingEstimator(
                    this.sink,
                    new ResetAction(this, tracker)));
    }

    /**
     * Return a new instance wired to a new GestureTracker and HistoryBuffer.
     */
    public static GestureDetector2 create() {
        final GestureTracker tracker = new GestureTracker();
        final Accumulator accumulator = new HistoryBuffer();

        return new GestureDetector2(tracker, accumulator);
    }

    @Override
    public void addGpsSample(GpsSample sample) {
        super.addGpsSample(sample);
        this.gestureTracker.addSample(sample);
        return;
    }
}
