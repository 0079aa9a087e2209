/*
 * Receives a timestamped three-component sample plus one extra scalar.
 */
package app.gesture.tracking;

public interface SampleListener {
    void onSample(long timestamp, double x, double y, double z, double scalar);
}
