/*
 * Callback that receives a three-component vector; EmptyVectorSink ignores it.
 */
package app.estimate;

public interface VectorListener {
    void onVector(double[] vec);
}
