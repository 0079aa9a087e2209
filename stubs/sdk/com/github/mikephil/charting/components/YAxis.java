package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (no registry serves MPAndroidChart): on a radar chart, the
 * scale from the centre out; labelCount rings share it, each labelled with its value when labels
 * are drawn. Without a set minimum or maximum the scale runs from 0 to the largest value.
 */
public class YAxis extends AxisBase {
    private boolean drawLabels = true;
    private Float axisMin;
    private Float axisMax;
    /**
     * This stub defaults to five rings; MPAndroidChart's axes default to six labels.
     */
    private int labelCount = 5;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setAxisMinValue(float min) {
        axisMin = min;
    }

    public void setAxisMaxValue(float max) {
        axisMax = max;
    }

    /**
     * The number of rings (2 to 25); force is whether exactly that many are drawn, which they
     * always are here.
     */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return labelCount;
    }

    public float getAxisMinimum(float dataMin) {
        return axisMin != null ? axisMin : Math.min(0, dataMin);
    }

    public float getAxisMaximum(float dataMax) {
        return axisMax != null ? axisMax : dataMax;
    }
}
