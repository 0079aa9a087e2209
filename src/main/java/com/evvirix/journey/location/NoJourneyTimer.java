/*
 * Decides on expiry in GPS_NO_JOURNEY_MODE whether to stay in that mode. If the manager reports a
 * cell change, it restarts noJourneyTimer and keeps GPS; otherwise it switches to network location
 * mode. Other modes ignore the expiry.
 */
package com.evvirix.journey.location;

import android.os.CountDownTimer;

import com.evvirix.journey.utils.SdkLogger;

class NoJourneyTimer extends CountDownTimer {
  final JourneyLocationManager manager;
  
  NoJourneyTimer(JourneyLocationManager manager, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.manager = manager;
  }
  
  @Override
  public void onFinish() {
    if (this.manager.currentMode.equals("GPS_NO_JOURNEY_MODE")) {
      if (this.manager.checkCellChanged()) {
        SdkLogger.log("ALocationManager", "C i C, keep G_N_J_M!");
        this.manager.noJourneyTimer.start();
        return;
      } 
      SdkLogger.log("ALocationManager", "no start in x s, switch to network location mode!");
      this.manager.switchToNetworkMode();
    } 
  }
  
  @Override
  public void onTick(long millisUntilFinished) {}
}
