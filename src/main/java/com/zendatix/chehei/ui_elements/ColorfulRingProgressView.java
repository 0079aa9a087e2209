package com.zendatix.chehei.ui_elements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * The score ring: a grey track and, over it, a colourful arc (green to yellow to red around the
 * circle) that covers the given percent of the circle, clockwise from the top.
 */
public class ColorfulRingProgressView extends View {
    /**
     * The list ends with the starting green, so the sweep meets itself without a seam.
     */
    private static final int[] COLORS = {Color.parseColor("#4CD964"), Color.parseColor("#FFCC00"),
            Color.parseColor("#FF3B30"), Color.parseColor("#4CD964")};

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float percent;

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The share of the circle the arc covers, 0 to 100 (beyond that the ring is full).
     */
    public void setPercent(float percent) {
        // Clamped to 0..100, so 150 draws a full ring and -5 draws none.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by half the stroke so the stroke isn't clipped at the edges. For example, 8 dp at
        // density 2 is a 16 px stroke and an 8 px inset.
        float half = trackPaint.getStrokeWidth() / 2;
        ring.set(getPaddingLeft() + half, getPaddingTop() + half,
                w - getPaddingRight() - half, h - getPaddingBottom() - half);
        // The gradient is built around the ring's centre, so it is rebuilt whenever the size
        // changes.
        arcPaint.setShader(new SweepGradient(ring.centerX(), ring.centerY(), COLORS, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(ring, 0, 360, false, trackPaint);
        canvas.save();
        // the gradient starts at 3 o'clock: turn the canvas so both start at the top
        canvas.rotate(-90, ring.centerX(), ring.centerY());
        // For example, 75 percent sweeps 270 degrees.
        canvas.drawArc(ring, 0, 360 * percent / 100, false, arcPaint);
        canvas.restore();
    }
}
