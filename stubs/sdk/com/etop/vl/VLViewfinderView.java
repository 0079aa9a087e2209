package com.etop.vl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the scan frame of the ETOP driving-licence SDK (no registry serves it), drawn over
 * the camera preview: the card outline, and in manual mode a guide line through its middle.
 */
public class VLViewfinderView extends View {

    private final Paint paint = new Paint();
    private boolean paintLine;

    public VLViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    public void setPaintLine(boolean paintLine) {
        this.paintLine = paintLine;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A licence is about 1.45 times as wide as high; the frame takes 80 % of the width.
        int width = getWidth() * 4 / 5;
        int height = width * 20 / 29;
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 2;
        canvas.drawRect(left, top, left + width, top + height, paint);
        if (paintLine) {
            canvas.drawLine(left, top + height / 2, left + width, top + height / 2, paint);
        }
    }
}
