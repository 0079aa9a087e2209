/*
 * Samples the latest acceleration and gyro offsets from SensorTracker on each tick, feeds them to
 * the manager's data collector, and keeps a bounded history that FlushTimer packages. When the
 * countdown ends, it restarts sensorSampleTimer only while a journey is active.
 */
package com.evvirix.journey.location;

import android.os.CountDownTimer;

import com.evvirix.journey.utils.SensorTracker;

import app.sensor.SensorData;

class SamplingTimer extends CountDownTimer {
  final JourneyLocationManager manager;
  
  SamplingTimer(JourneyLocationManager manager, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.manager = manager;
  }
  
  @Override
  public void onFinish() {
    if (JourneyLocationManager.journeyActive)
      this.manager.sensorSampleTimer.start(); 
  }
  
  @Override
  public void onTick(long millisUntilFinished) {
    // Slots 0-2 hold acceleration and 3-5 the magnetometer; each sample gets its own copy of
    // stateVector, since the window statistics keep the samples.
    this.manager.stateVector[0] = SensorTracker.accelData.offsetX;
    this.manager.stateVector[1] = SensorTracker.accelData.offsetY;
    this.manager.stateVector[2] = SensorTracker.accelData.offsetZ;
    this.manager.stateVector[3] = SensorTracker.gyroData.offsetX;
    this.manager.stateVector[4] = SensorTracker.gyroData.offsetY;
    this.manager.stateVector[5] = SensorTracker.gyroData.offsetZ;
    SensorData sensorData = new SensorData(System.currentTimeMillis(), this.manager.stateVector.clone());
    this.manager.dataCollector.addSample(sensorData);
    // keep only the latest 260 acceleration samples
    this.manager.historyRecords.add(SensorTracker.accelData);
    // The list acts as a queue: remove() drops the oldest entry at the head, so after the 261st
    // add the size returns to 260.
    if (this.manager.historyRecords.size() > 260)
      this.manager.historyRecords.remove(); 
  }
}
