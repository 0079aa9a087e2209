/*
 * Callback that receives one SignalFeatures instance per completed window.
 */
package app.stats.features;

public interface FeatureListener {
    void onFeatures(SignalFeatures features);
}
