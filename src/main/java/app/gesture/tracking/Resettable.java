/*
 * A single callback for discarding accumulated state on demand.
 */
package app.gesture.tracking;

public interface Resettable {

    void reset();
}
