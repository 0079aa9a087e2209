/*
 * Setters only store values; onDraw rebuilds the web, shapes, labels, legend and description each
 * frame from the data, the axes, phaseY and rotationAngle.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * Stand-in for MPAndroidChart's RadarChart (no registry serves MPAndroidChart): a view that keeps
 * its data, axes, legend and description and draws them: a web of spokes (one per entry, the
 * first pointing up, labelled by the x axis) and rings (the y axis's label count), each data set
 * as a shape whose corners lie at their values on the y axis's scale, the legend under it and the
 * description in the lower right corner. animateY grows the shapes from the centre; with rotation
 * enabled a finger turns the chart.
 */
public class RadarChart extends View implements ValueAnimator.AnimatorUpdateListener {
    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Description description = new Description();
    private RadarData data;
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private boolean rotationEnabled = true;
    private float rotationAngle = 270;
    private float touchAngle;
    private float phaseY = 1;

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(RadarData data) {
        this.data = data;
    }

    public RadarData getData() {
        return data;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /**
     * Grows the shapes from the centre to their values in the given milliseconds.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(this);
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        phaseY = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = xAxis.getTextSize() * density;
        float legendHeight = legend.isEnabled() && data != null ? textSize * 1.5f * data.getDataSets().size() : 0;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.min(cx, cy) - textSize * 2;
        int spokes = data == null ? 0 : data.getMaxEntryCount();
        if (spokes == 0 || radius <= 0) {
            return;
        }
        float min = yAxis.getAxisMinimum(data.getYMin());
        float range = Math.max(yAxis.getAxisMaximum(data.getYMax()) - min, 1e-6f);
        float step = 360f / spokes;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(webColor);
        for (int i = 0; i < spokes; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, rotationAngle + step * i), y(cy, radius, rotationAngle + step * i), paint);
        }
        paint.setColor(webColorInner);
        int rings = yAxis.getLabelCount();
        for (int r = 1; r <= rings; r++) {
            canvas.drawPath(polygon(cx, cy, spokes, step, radius * r / rings), paint);
        }

        for (IRadarDataSet set : data.getDataSets()) {
            Path shape = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float r = radius * phaseY * (set.getEntryForIndex(i).getValue() - min) / range;
                float angle = rotationAngle + step * i;
                if (i == 0) {
                    shape.moveTo(x(cx, r, angle), y(cy, r, angle));
                } else {
                    shape.lineTo(x(cx, r, angle), y(cy, r, angle));
                }
            }
            shape.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(shape, paint);
            }
            if (set.getLineWidth() > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(set.getLineWidth() * density);
                paint.setColor(set.getColor());
                canvas.drawPath(shape, paint);
            }
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(xAxis.getTextColor());
        for (int i = 0; i < spokes; i++) {
            float angle = rotationAngle + step * i;
            float r = radius + textSize;
            canvas.drawText(xAxis.getFormattedLabel(i), x(cx, r, angle), y(cy, r, angle) + textSize / 3, paint);
        }
        if (yAxis.isDrawLabelsEnabled()) {
            paint.setColor(yAxis.getTextColor());
            for (int r = 0; r <= rings; r++) {
                float value = min + range * r / rings;
                canvas.drawText(String.valueOf(Math.round(value)), x(cx, radius * r / rings, rotationAngle),
                        y(cy, radius * r / rings, rotationAngle), paint);
            }
        }
        for (IRadarDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                float value = set.getEntryForIndex(i).getValue();
                float r = radius * phaseY * (value - min) / range;
                float angle = rotationAngle + step * i;
                canvas.drawText(String.valueOf(value), x(cx, r, angle), y(cy, r, angle) - textSize / 2, paint);
            }
        }

        // Legend entries are stacked one per line here, whereas MPAndroidChart's default legend
        // lays them out in a horizontal row.
        paint.setTextAlign(Paint.Align.LEFT);
        if (legend.isEnabled()) {
            float top = getHeight() - legendHeight;
            for (IRadarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(textSize / 2, top + textSize / 4, textSize * 1.5f, top + textSize * 1.25f, paint);
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(String.valueOf(set.getLabel()), textSize * 2, top + textSize, paint);
                top += textSize * 1.5f;
            }
        }
        String text = description == null ? null : description.getText();
        if (text != null && !text.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(text, getWidth() - textSize / 2, getHeight() - textSize / 2, paint);
        }
    }

    /**
     * A drag turns the chart only while the finger moves; unlike MPAndroidChart, no fling carries
     * the turn on after release, and a tap highlights no entry.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!rotationEnabled) {
            return super.onTouchEvent(event);
        }
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            rotationAngle = (rotationAngle + angle - touchAngle) % 360;
            invalidate();
        }
        touchAngle = angle;
        return true;
    }

    private Path polygon(float cx, float cy, int corners, float step, float r) {
        Path path = new Path();
        for (int i = 0; i < corners; i++) {
            float angle = rotationAngle + step * i;
            if (i == 0) {
                path.moveTo(x(cx, r, angle), y(cy, r, angle));
            } else {
                path.lineTo(x(cx, r, angle), y(cy, r, angle));
            }
        }
        path.close();
        return path;
    }

    private static float x(float cx, float r, float degrees) {
        return cx + r * (float) Math.cos(Math.toRadians(degrees));
    }

    private static float y(float cy, float r, float degrees) {
        return cy + r * (float) Math.sin(Math.toRadians(degrees));
    }
}
