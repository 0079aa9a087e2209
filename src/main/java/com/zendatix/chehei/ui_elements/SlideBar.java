/*
 * Draws the letters and maps touches onto them using the same 26 equal rows of the view's actual
 * height, so a touch matches the letter drawn there. The field touched carries one gesture's state
 * from press through lift. The listener is optional.
 */
package com.zendatix.chehei.ui_elements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside an alphabetical list: the letters A to Z from top to bottom. A finger on
 * it tells the listener the letter under it (touched = true) each time that letter changes, and
 * the last letter again (touched = false) when it lifts.
 */
public class SlideBar extends View {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchLetterChangeListenner {
        void onTouchLetterChange(boolean isTouched, String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float cell;
    private OnTouchLetterChangeListenner listener;
    /**
     * Index of the letter under the finger, or -1 between gestures; it lets moves report only
     * changes and the lift name the last letter.
     */
    private int touched = -1;

    public SlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        cell = 18 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#666666"));
    }

    public void setOnTouchLetterChangeListenner(OnTouchLetterChangeListenner listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With density 2, cell is 36, so the preferred size is 54 by 936 pixels unless the
        // parent's spec limits it.
        setMeasuredDimension(resolveSize((int) (cell * 1.5f), widthMeasureSpec),
                resolveSize((int) (cell * LETTERS.length), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Adding a third of the text size lowers the baseline so the letter sits roughly
            // centred in its row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, height * i + height / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With height 520 and y 130, 130 / 520 * 26 = 6.5, which truncates to 6, "G"; a finger
        // dragged past either end is clamped below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touched) {
                    touched = index;
                    if (listener != null) {
                        listener.onTouchLetterChange(true, LETTERS[index]);
                    }
                }
                // Returning true claims the gesture, so the later MOVE and UP events reach this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An UP or CANCEL with no letter recorded reports nothing.
                if (listener != null && touched >= 0) {
                    listener.onTouchLetterChange(false, LETTERS[touched]);
                }
                touched = -1;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
