package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's RadarEntry (no registry serves MPAndroidChart): a value on one
 * spoke, with data of the app's own.
 */
public class RadarEntry {
    private final float value;
    private final Object data;

    public RadarEntry(float value, Object data) {
        this.value = value;
        this.data = data;
    }

    public float getValue() {
        return value;
    }

    public Object getData() {
        return data;
    }
}
