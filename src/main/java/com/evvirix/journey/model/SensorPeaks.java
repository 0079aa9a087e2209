/*
 * Mutable holder for peak motion and orientation values and their sample time; -999.9 marks an
 * unset peak, and reset restores those defaults so one object can be reused.
 */
package com.evvirix.journey.model;

public class SensorPeaks {
    public float peakAcceleration = -999.9f;
    public float peakDeceleration = -999.9f;
    public float peakLateralG = -999.9f;
    public float peakSpeed = -999.9f;

    public float peakYaw  = -999.9f;
    public float peakPitch  = -999.9f;
    public float peakRoll  = -999.9f;

    public long sampleTime = 0;

    public SensorPeaks() {
    }

    public void reset(){
        peakAcceleration = peakDeceleration = peakLateralG = peakSpeed = -999.9f;
        peakYaw = peakPitch = peakRoll = -999.9f;
        sampleTime = 0;
    }
}
