/*
 * Repeating countdown that, on each expiry, moves the manager to GPS no-journey mode if it is
 * still in NET_LOCATION_MODE, then restarts networkModeTimer.
 */
package com.evvirix.journey.location;

import android.os.CountDownTimer;

import com.evvirix.journey.utils.SdkLogger;

class NetLocationTimer extends CountDownTimer {
  final JourneyLocationManager manager;
  
  NetLocationTimer(JourneyLocationManager manager, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.manager = manager;
  }
  
  @Override
  public void onFinish() {
    if (this.manager.currentMode.equals("NET_LOCATION_MODE")) {
      SdkLogger.log("ALocationManager", "every 12 mins, switch to GPS no journey mode !");
      this.manager.switchToGpsNoJourneyMode();
    } 
    // Cancelling first resets networkModeTimer before it is started again for a full new
    // countdown.
    this.manager.networkModeTimer.cancel();
    this.manager.networkModeTimer.start();
  }
  
  @Override
  public void onTick(long millisUntilFinished) {}
}
