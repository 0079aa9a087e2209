/*
 * Callback that receives one ExtendedSignalFeatures per emitted window.
 */
package app.stats.features;

public interface ExtendedFeatureListener {
    void onExtendedFeatures(ExtendedSignalFeatures features);
}
