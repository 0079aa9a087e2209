package com.evvirix.journey.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.evvirix.journey.location.JourneyLocationManager;
import com.evvirix.journey.model.AxisSample;

/**
 * The one listener the location manager registers for the accelerometer, proximity, rotation
 * vector and magnetic field sensors during a journey. It keeps the latest accelerometer and
 * magnetometer readings (gyroData: no gyroscope is registered), each a new object since a history
 * keeps them, counts steps, and publishes the phone's attitude into the location manager.
 */
public class SensorTracker implements SensorEventListener {

    public interface StepListener {
        void onStep();
    }

    public static int stepCount = 0;
    /**
     * Each reading replaces the object and never changes it in place, so a sample a history keeps
     * stays as recorded.
     */
    public static AxisSample accelData = new AxisSample();
    public static AxisSample gyroData = new AxisSample();
    private static SensorTracker instance;
    private StepListener listener;
    private boolean inStep = false;
    private long lastStepNanos = 0;
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];

    public static SensorTracker getInstance() {
        if (instance == null) {
            instance = new SensorTracker();
        }
        return instance;
    }

    public void setListener(StepListener listener) {
        this.listener = listener;
    }

    private static AxisSample sample(SensorEvent event) {
        AxisSample s = new AxisSample();
        // Wall-clock milliseconds, unlike event.timestamp (nanoseconds since boot), which only
        // spaces steps.
        s.timestamp = System.currentTimeMillis();
        s.offsetX = event.values[0];
        s.offsetY = event.values[1];
        s.offsetZ = event.values[2];
        return s;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                accelData = sample(event);
                countStep(event);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                gyroData = sample(event);
                break;
            case Sensor.TYPE_ROTATION_VECTOR:
                // quaternion w, x, y, z; FilterTimer smooths the vector part (slots 1 to 3)
                SensorManager.getQuaternionFromVector(JourneyLocationManager.motionValues, event.values);
                // azimuth in radians, compared with the GPS bearing while the phone is in a call
                SensorManager.getRotationMatrixFromVector(rotation, event.values);
                SensorManager.getOrientation(rotation, orientation);
                // Slot 0 of getOrientation is the azimuth, from -π to π.
                JourneyLocationManager.accelerationMagnitude = orientation[0];
                break;
            case Sensor.TYPE_PROXIMITY:
                // 1 while something is near the screen (the phone at the ear), else 0
                JourneyLocationManager.referenceHeading = event.values[0] < event.sensor.getMaximumRange() ? 1.0F : 0.0F;
                break;
            default:
                break;
        }
    }

    /**
     * A step is a rise of |a| above 11.5 m/s² that falls back below 9, at least 250 ms after the
     * last one.
     */
    private void countStep(SensorEvent event) {
        // |a| includes gravity, so it is about 9.8 m/s² at rest.
        double g = Math.sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1]
                + event.values[2] * event.values[2]);
        // Gravity alone (about 9.8) lies between the two limits, so a still phone neither starts
        // nor ends a step. The 250 ms (250000000 ns) spacing between starts caps counting at four
        // steps a second.
        if (!inStep && g > 11.5 && event.timestamp - lastStepNanos > 250000000L) {
            inStep = true;
            lastStepNanos = event.timestamp;
        } else if (inStep && g < 9.0) {
            inStep = false;
            stepCount++;
            if (listener != null) {
                listener.onStep();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
