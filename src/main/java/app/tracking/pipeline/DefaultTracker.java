package app.tracking.pipeline;

import app.gesture.tracking.GestureDetector2;
import app.gesture.tracking.SampleListener;

/**
 * Default composite implementation that wires {@link TrackerBase} with the
 * gesture recognizer frontend.
 */
public class DefaultTracker extends TrackerBase {

    /**
     * Private constructor, use {@link #create(EstimateSink)} instead.
     */
    private DefaultTracker(EstimateSink consumer, GestureDetector2 detector) {
        // The recognizer serves as the tracker's observer frontend.
        super(consumer, detector);
    }

    /**
     * Creates a fully wired default tracker and attaches it to the provided
     * consumer.
     */
    public static DefaultTracker create(EstimateSink consumer) {
        // Construction wires the listeners, so no further setup is needed.
        GestureDetector2 recognizer = GestureDetector2.create();

        DefaultTracker tracker = new DefaultTracker(consumer, recognizer);
        return tracker;
    }

    /**
     * Registers a sample listener with the recognizer.
     */
    public void registerSampleListener(final SampleListener listener) {
        this.transport.setSampleListener(listener);
    }


    /**
     * Returns the matrix held by the recognizer.
     */
    public double[][] getHistoryMatrix() {
        // Returns whatever the recognizer returns for its matrix.
        return this.transport.getErrorTable();
    }
}
