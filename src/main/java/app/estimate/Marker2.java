/*
 * Empty marker interface with no methods; VectorEstimator implements it.
 */
package app.estimate;

public interface Marker2 {
}
