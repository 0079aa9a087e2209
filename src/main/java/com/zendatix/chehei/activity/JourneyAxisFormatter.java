/*
 * Turns chart axis values into labels from the activity's radarLabels array.
 */
package com.zendatix.chehei.activity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class JourneyAxisFormatter implements IAxisValueFormatter {
    final JourneyPath2thActivity activity;

    JourneyAxisFormatter(JourneyPath2thActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The value is truncated and wrapped by the array length, e.g. 7.0 with five labels gives
        // index 2; an empty array makes the modulo throw.
        return this.activity.radarLabels[(int) value % this.activity.radarLabels.length];
    }
}
