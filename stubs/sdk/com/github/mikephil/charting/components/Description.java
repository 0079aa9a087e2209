package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (no registry serves MPAndroidChart): the text in the
 * chart's lower right corner ("Description Label" until set).
 */
public class Description {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
