/*
 * Ends a journey by step count. Each step callback resets the shared count while the manager's
 * speed is above 5. Once 30 or more steps arrive at lower speed, it stops the journey if the
 * manager is in GPS_IN_JOURNEY_MODE, and it resets the count in either case.
 */
package com.evvirix.journey.location;

import com.evvirix.journey.utils.SdkLogger;
import com.evvirix.journey.utils.SensorTracker;

class StepCheckTask implements SensorTracker.StepListener {
  final JourneyLocationManager manager;
  
  StepCheckTask(JourneyLocationManager manager) {
    this.manager = manager;
  }
  
  @Override
  public void onStep() {
    if (this.manager.currentSpeed > 5.0D) {
      SensorTracker.stepCount = 0;
      return;
    } 
    if (SensorTracker.stepCount >= 30) {
      if (this.manager.currentMode.equals("GPS_IN_JOURNEY_MODE")) {
        SdkLogger.log("ALocationManager", "step count get");
        this.manager.stopJourney();
      } 
      SensorTracker.stepCount = 0;
    } 
  }
}
