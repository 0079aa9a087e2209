/*
 * Handles turn callbacks the same way as the estimate listener. The value goes into the manager's
 * totalDistance and is logged with a gpsHADD prefix, and axis 1, 2 or 3 becomes a location record
 * of type 51, 52 or 53.
 */
package com.evvirix.journey.location;

import com.evvirix.journey.model.JourneyLocationRecord;
import com.evvirix.journey.utils.AccelLogger;
import com.evvirix.journey.utils.JourneyDataStore;

import app.turn.TurnListener;

class GpsAccelListener implements TurnListener {
  final JourneyLocationManager manager;
  
  GpsAccelListener(JourneyLocationManager manager) {
    this.manager = manager;
  }
  
  @Override
  public void onTurn(long basetime, int axis, int precision, double value) {
    this.manager.totalDistance = value;
    AccelLogger.log("ALocationManager", "gpsHADD:" + System.currentTimeMillis() + 
        "    acelValue == " + this.manager.totalDistance + "    direction == " + axis);
    // Axes outside 1–3 return after logging, while axis 1 breaks out of the switch to the shared
    // write below.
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
