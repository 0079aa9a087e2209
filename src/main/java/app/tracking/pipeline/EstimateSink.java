package app.tracking.pipeline;

/**
 * Receiver of final event estimates.
 */
public interface EstimateSink {
    /**
     * Accepts a finalized event decision and propagates it downstream.
     */
    void onEstimate(long end, int confidence, int kind, int count, double value);
}
