package app.estimate;

/**
 * Stands in for a missing listener so callers never have to check for null.
 */
class EmptyVectorSink implements VectorListener {
    @Override
    public void onVector(double[] vec) {
        // Default no-op sink
    }
}
