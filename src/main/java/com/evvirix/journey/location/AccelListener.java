/*
 * Receives estimates from the tracking pipeline, stores each value on the shared manager, and
 * turns axis 1, 2 or 3 into a location record of type 51, 52 or 53 tagged with the manager's last
 * known location.
 */
package com.evvirix.journey.location;

import com.evvirix.journey.model.JourneyLocationRecord;
import com.evvirix.journey.utils.AccelLogger;
import com.evvirix.journey.utils.JourneyDataStore;

import app.tracking.pipeline.EstimateSink;

class AccelListener implements EstimateSink {
  final JourneyLocationManager manager;
  
  AccelListener(JourneyLocationManager manager) {
    this.manager = manager;
  }
  
  @Override
  public void onEstimate(long basetime, int accelType, int axis, int precision, double value) {
    // The value is stored before the axis check, so the manager holds the latest estimate even
    // when no record is written.
    this.manager.totalDistance = value;
    AccelLogger.log("ALocationManager", System.currentTimeMillis() + 
        "    acelValue == " + this.manager.totalDistance + "    direction == " + axis);
    // For example, axis 2 with value 3.5 stores a type-52 record carrying 3.5f, and any axis
    // outside 1–3 returns after logging.
    switch (axis) {
      default:
        return;
      case 3:
        JourneyDataStore.addLocationRecord(new JourneyLocationRecord(this.manager.getLastKnownLocation(), 53, (float)this.manager.totalDistance));
        return;
      case 2:
        JourneyDataStore.addLocationRecord(new JourneyLocationRecord(this.manager.getLastKnownLocation(), 52, (float)this.manager.totalDistance));
        return;
      case 1:
        break;
    } 
    JourneyDataStore.addLocationRecord(new JourneyLocationRecord(this.manager.getLastKnownLocation(), 51, (float)this.manager.totalDistance));
  }
}
