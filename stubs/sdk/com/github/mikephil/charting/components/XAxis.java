package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Stand-in for MPAndroidChart's XAxis (no registry serves MPAndroidChart): on a radar chart, the
 * spokes; each gets the label its formatter gives for its index (the index itself without one).
 */
public class XAxis extends AxisBase {
    private float textSize = 10f;
    private IAxisValueFormatter valueFormatter;

    /** In dp. */
    public void setTextSize(float size) {
        // This stub does not clamp the size; MPAndroidChart keeps it within 6 to 24 dp.
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(int index) {
        return valueFormatter == null ? String.valueOf(index) : valueFormatter.getFormattedValue(index, this);
    }
}
