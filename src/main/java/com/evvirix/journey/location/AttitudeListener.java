/*
 * Copies each batch of signal features from the statistics library into a new AttitudeData object
 * and queues it in JourneyDataStore through addWifiRecord.
 */
package com.evvirix.journey.location;

import com.evvirix.journey.model.AttitudeData;
import com.evvirix.journey.utils.JourneyDataStore;

import app.stats.features.FeatureListener;
import app.stats.features.SignalFeatures;

class AttitudeListener implements FeatureListener {
  final JourneyLocationManager manager;
  
  AttitudeListener(JourneyLocationManager manager) {
    this.manager = manager;
  }
  
  @Override
  public void onFeatures(SignalFeatures features) {
    // Each callback creates a fresh object, so queued records don't share an instance, and the
    // getter-to-field pairing below defines what each stored field holds.
    AttitudeData data = new AttitudeData();
    data.energy = features.getVariance();
    data.iqr = features.getStdDev();
    data.energyRatio = features.getMedian();
    data.median = features.getMean();
    data.mean = features.getPeak();
    data.range = features.getRms();
    data.stdDev = features.getMinimum();
    data.timestamp = features.getTimestamp();
    data.level1 = features.getMaxValue();
    data.level2 = features.getRange();
    data.level3 = features.getKurtosis();
    data.level4 = features.getSkewness();
    JourneyDataStore.addWifiRecord(data);
  }
}
