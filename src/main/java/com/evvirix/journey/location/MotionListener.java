package com.evvirix.journey.location;

import com.evvirix.journey.model.AxisStats;
import com.evvirix.journey.utils.JourneyDataStore;

import app.stats.features.ExtendedFeatureListener;
import app.stats.features.ExtendedSignalFeatures;

class MotionListener implements ExtendedFeatureListener {
  final JourneyLocationManager manager;
  
  MotionListener(JourneyLocationManager manager) {
    this.manager = manager;
  }
  
  @Override
  public void onExtendedFeatures(ExtendedSignalFeatures features) {
    // Same copy as the attitude statistics, plus crest factor and energy; a new AxisStats is built
    // for every callback.
    AxisStats stats = new AxisStats();
    stats.timestamp = features.getTimestamp();
    stats.peak = features.getPeak();
    stats.stdDev = features.getStdDev();
    stats.range = features.getRange();
    stats.mean = features.getMean();
    stats.variance = features.getVariance();
    stats.kurtosis = features.getKurtosis();
    stats.minimum = features.getMinimum();
    stats.median = features.getMedian();
    stats.skewness = features.getSkewness();
    stats.rms = features.getRms();
    stats.maxValue = features.getMaxValue();
    stats.crestFactor = features.getCrestFactor();
    stats.energy = features.getEnergy();
    // Extended statistics go through addSensorRecord.
    JourneyDataStore.addSensorRecord(stats);
  }
}
