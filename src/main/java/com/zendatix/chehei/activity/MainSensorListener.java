/*
 * Sensor listener whose first reading makes the main activity unregister the listener stored in
 * its sensorListener field. The reading's values are not used, and accuracy changes are ignored.
 */
package com.zendatix.chehei.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class MainSensorListener implements SensorEventListener {
    final MainActivity activity;

    MainSensorListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        activity.sensorManager.unregisterListener(activity.sensorListener);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
