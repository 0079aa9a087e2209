/*
 * Turns chart axis values into entries of activity.labels, wrapping around the end of the array.
 */
package com.zendatix.chehei.activity;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

class PingJiaCodeAxisFormatter implements IAxisValueFormatter {

    final PingJiaCodeExplainActivity activity;

    PingJiaCodeAxisFormatter(PingJiaCodeExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float v, AxisBase axisBase) {

        // The cast truncates before the modulo, so with 5 labels a value of 7.8 gives index 7 % 5
        // = 2.
        return activity.labels[(int) v % activity.labels.length];
    }
}
