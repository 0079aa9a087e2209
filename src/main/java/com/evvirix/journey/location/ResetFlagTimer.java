/*
 * Clears the manager's ignoreGpsNoJourney flag when the countdown ends, and ticks do nothing, so
 * this timer only acts at the end.
 */
package com.evvirix.journey.location;

import android.os.CountDownTimer;

class ResetFlagTimer extends CountDownTimer {
  final JourneyLocationManager manager;
  
  ResetFlagTimer(JourneyLocationManager manager, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.manager = manager;
  }
  
  @Override
  public void onFinish() {
    this.manager.ignoreGpsNoJourney = false;
  }
  
  @Override
  public void onTick(long millisUntilFinished) {}
}
