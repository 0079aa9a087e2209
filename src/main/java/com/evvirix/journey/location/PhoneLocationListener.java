/*
 * Logs each sample from the gesture tracker as a comma-separated line and stores it as an
 * AccelSample through addCallRecord.
 */
package com.evvirix.journey.location;

import com.evvirix.journey.model.AccelSample;
import com.evvirix.journey.utils.GravityLogger;
import com.evvirix.journey.utils.JourneyDataStore;

import app.gesture.tracking.SampleListener;

class PhoneLocationListener implements SampleListener {
  final JourneyLocationManager manager;
  
  PhoneLocationListener(JourneyLocationManager manager) {
    this.manager = manager;
  }
  
  @Override
  public void onSample(long sampleTime, double x, double y, double z, double magnitude) {
    GravityLogger.log("ALocationManager", "Phone," + sampleTime + "," + x + "," + y + "," + z + "," + magnitude);
    // The magnitude is stored in the score field, and x, y and z go to the matching acceleration
    // fields unchanged.
    AccelSample v = new AccelSample();
    v.timestamp = sampleTime;
    v.score = magnitude;
    v.accelX = x;
    v.accelY = y;
    v.accelZ = z;
    JourneyDataStore.addCallRecord(v);
  }
}
