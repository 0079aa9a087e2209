package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (no registry serves MPAndroidChart): whether the chart
 * lists its data sets' labels and colours under it.
 */
public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
