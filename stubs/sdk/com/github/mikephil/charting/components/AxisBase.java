package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's AxisBase (no registry serves MPAndroidChart): what the axes share,
 * the colours of their line, grid and labels.
 */
public abstract class AxisBase {
    int axisLineColor = 0xFF808080;
    int gridColor = 0xFFC0C0C0;
    int textColor = 0xFF000000;

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
