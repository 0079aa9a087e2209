/*
 * When the countdown ends while the manager is in GPS_IN_JOURNEY_MODE, logs a GPS timeout and
 * stops the journey. In any other mode the expiry does nothing, and ticks are ignored.
 */
package com.evvirix.journey.location;

import android.os.CountDownTimer;

import com.evvirix.journey.utils.SdkLogger;

class GpsTimeoutTimer extends CountDownTimer {
  final JourneyLocationManager manager;
  
  GpsTimeoutTimer(JourneyLocationManager manager, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.manager = manager;
  }
  
  @Override
  public void onFinish() {
    if (this.manager.currentMode.equals("GPS_IN_JOURNEY_MODE")) {
      SdkLogger.log("ALocationManager", "GPS time out");
      this.manager.stopJourney();
    } 
  }
  
  @Override
  public void onTick(long millisUntilFinished) {}
}
