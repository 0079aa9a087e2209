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
    // Copies every statistic from the feature set into a fresh AttitudeData so the stored record
    // does not depend on the listener's object.
    AttitudeData data = new AttitudeData();
    data.variance = features.getVariance();
    data.stdDev = features.getStdDev();
    data.median = features.getMedian();
    data.mean = features.getMean();
    data.peak = features.getPeak();
    data.rms = features.getRms();
    data.minimum = features.getMinimum();
    data.timestamp = features.getTimestamp();
    data.maxValue = features.getMaxValue();
    data.range = features.getRange();
    data.kurtosis = features.getKurtosis();
    data.skewness = features.getSkewness();
    // Attitude statistics go through addWifiRecord.
    JourneyDataStore.addWifiRecord(data);
  }
}
