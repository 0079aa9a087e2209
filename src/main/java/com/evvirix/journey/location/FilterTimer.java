/*
 * Smooths motion readings, held as statics on JourneyLocationManager, into the manager's
 * SensorPeaks on each countdown tick with an 80/20 blend. The first tick seeds the values and
 * stamps sampleTime. Later ticks blend the values, snap the roll value to 0 or 1, and keep the
 * largest speed from an accurate fix. The pitch value changes only while a bearing arrived in the
 * last 5 seconds.
 */
package com.evvirix.journey.location;

import android.os.CountDownTimer;

import com.evvirix.journey.model.SensorPeaks;

class FilterTimer extends CountDownTimer {
  final JourneyLocationManager manager;
  
  FilterTimer(JourneyLocationManager manager, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.manager = manager;
  }
  
  @Override
  public void onFinish() {}
  
  @Override
  public void onTick(long millisUntilFinished) {
    // The first tick of a call seeds the smoothed values with the current readings; smoothing from
    // SensorPeaks' -999.9 "not recorded" mark would keep it in them for the whole call.
    if (this.manager.sensorPeaks.sampleTime == 0L) {
      this.manager.sensorPeaks.peakRoll = JourneyLocationManager.referenceHeading;
      this.manager.sensorPeaks.peakLateralG = JourneyLocationManager.motionValues[1];
      this.manager.sensorPeaks.peakSpeed = JourneyLocationManager.motionValues[2];
      this.manager.sensorPeaks.peakYaw = JourneyLocationManager.motionValues[3];
      this.manager.sensorPeaks.peakPitch = JourneyLocationManager.orientationOffset;
    }
    // Speed counts only when the location client has a fix whose accuracy is above 0 and at most
    // 50, and the larger value wins: a stored 12.0 stays when the new speed is 9.5.
    if (this.manager.locationClient != null && this.manager.locationClient.getLastKnownLocation() != null && this.manager.locationClient.getLastKnownLocation().getAccuracy() > 0.0F && this.manager.locationClient.getLastKnownLocation().getAccuracy() <= 50.0F) {
      this.manager.sensorPeaks.peakDeceleration = (this.manager.sensorPeaks.peakDeceleration < this.manager.locationClient.getLastKnownLocation().getSpeed()) ? this.manager.locationClient.getLastKnownLocation().getSpeed() : this.manager.sensorPeaks.peakDeceleration;
    } 
    // exponential smoothing: 80% previous value, 20% new reading
    SensorPeaks sensorPeaks = this.manager.sensorPeaks;
    sensorPeaks.peakRoll = (float)(sensorPeaks.peakRoll * 0.8D + 0.2D * JourneyLocationManager.referenceHeading);
    // Snaps the blended roll to a flag, where 0.6 or more gives 1 and anything lower gives 0. The
    // next tick then blends from 0 or 1: 0.8·1 + 0.2·0 = 0.8 keeps it at 1, while 0.8·1 + 0.2·(-2)
    // = 0.4 drops it to 0.
    this.manager.sensorPeaks.peakRoll = (this.manager.sensorPeaks.peakRoll >= 0.6D) ? 1.0F : 0.0F;
    sensorPeaks.peakLateralG = (float)(sensorPeaks.peakLateralG * 0.8D + 0.2D * JourneyLocationManager.motionValues[1]);
    sensorPeaks.peakSpeed = (float)(sensorPeaks.peakSpeed * 0.8D + 0.2D * JourneyLocationManager.motionValues[2]);
    sensorPeaks.peakYaw = (float)(sensorPeaks.peakYaw * 0.8D + 0.2D * JourneyLocationManager.motionValues[3]);
    // A bearing older than 5000 ms leaves both orientationOffset and peakPitch unchanged on this
    // tick.
    if (System.currentTimeMillis() - this.manager.lastBearingTime <= 5000L) {
      JourneyLocationManager.orientationOffset = (float)Math.cos(JourneyLocationManager.accelerationMagnitude - JourneyLocationManager.bearingRadians);
      sensorPeaks.peakPitch = (float)(sensorPeaks.peakPitch * 0.8D + 0.2D * JourneyLocationManager.orientationOffset);
    } 
    if (this.manager.sensorPeaks.sampleTime == 0L)
      this.manager.sensorPeaks.sampleTime = System.currentTimeMillis(); 
  }
}
