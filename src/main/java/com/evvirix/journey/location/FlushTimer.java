/*
 * Packages the manager's rolling buffer of acceleration samples into a type-1 location record. It
 * does this when the countdown ends, or early on a tick once the journey is no longer active, and
 * in that case it also cancels the GPS retry timer.
 */
package com.evvirix.journey.location;

import android.os.CountDownTimer;

import com.evvirix.journey.model.JourneyLocationRecord;
import com.evvirix.journey.utils.JourneyDataStore;

import java.util.LinkedList;

class FlushTimer extends CountDownTimer {
  final JourneyLocationManager manager;
  
  FlushTimer(JourneyLocationManager manager, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.manager = manager;
  }
  
  @Override
  public void onFinish() {
    // A null buffer is replaced with an empty list and nothing is written, so the next sampling
    // run has a list to fill.
    if (this.manager.historyRecords == null) {
      this.manager.historyRecords = new LinkedList<>();
      return;
    } 
    JourneyLocationRecord record = new JourneyLocationRecord(this.manager.getLastKnownLocation(), 1, 0.0F);
    record.axisSamples.addAll(this.manager.historyRecords);
    JourneyDataStore.addLocationRecord(record);
  }
  
  @Override
  public void onTick(long millisUntilFinished) {
    if (!JourneyLocationManager.journeyActive) {
      if (this.manager.historyRecords != null) {
        JourneyLocationRecord record = new JourneyLocationRecord(this.manager.getLastKnownLocation(), 1, 0.0F);
        record.axisSamples.addAll(this.manager.historyRecords);
        JourneyDataStore.addLocationRecord(record);
      } 
      this.manager.gpsRetryTimer.cancel();
    } 
  }
}
