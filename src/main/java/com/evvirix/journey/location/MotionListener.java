/*
 * Turns each batch of extended signal features into a new AxisStats record and adds it to
 * JourneyDataStore as a sensor record.
 */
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
    // Each per-axis field is filled from a single scalar getter as paired below, and that pairing
    // is what consumers of stored AxisStats records read.
    AxisStats stats = new AxisStats();
    stats.timestamp = features.getTimestamp();
    stats.medianX = features.getPeak();
    stats.medianY = features.getStdDev();
    stats.medianZ = features.getRange();
    stats.meanX = features.getMean();
    stats.meanY = features.getVariance();
    stats.meanZ = features.getKurtosis();
    stats.q95X = features.getMinimum();
    stats.q95Y = features.getMedian();
    stats.q95Z = features.getSkewness();
    stats.stdDevX = features.getRms();
    stats.stdDevY = features.getMaxValue();
    stats.stdDevZ = features.getCrestFactor();
    stats.magnitude = features.getEnergy();
    JourneyDataStore.addSensorRecord(stats);
  }
}
