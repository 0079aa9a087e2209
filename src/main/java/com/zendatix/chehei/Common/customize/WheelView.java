package com.zendatix.chehei.Common.customize;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * 滚轮选择器: a vertical wheel of texts; the one on the middle line is selected. Dragging turns it,
 * a fling keeps it turning and slowing down (FlingScrollTask), and when it stops it settles on the
 * nearest text and tells its OnItemSelectedListener (WheelSelectionNotifier).
 */
public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index, String item);
    }

    private static final int VISIBLE_ITEMS = 7;

    /** How far the wheel has turned from the initial item, in pixels (positive: down the list). */
    int totalScrollY;
    OnItemSelectedListener onItemSelectedListener;
    final Handler handler = new WheelHandler(this);

    private List<String> items = new ArrayList<>();
    private int initPosition;
    private boolean isLoop;
    private final int itemHeight;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final WheelSelectionNotifier notifier = new WheelSelectionNotifier(this);
    private Timer flingTimer;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        selectedPaint.setTextSize(18 * density);
        selectedPaint.setColor(Color.parseColor("#333333"));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setTextSize(16 * density);
        otherPaint.setColor(Color.parseColor("#AFAFAF"));
        otherPaint.setTextAlign(Paint.Align.CENTER);
        // 40 dp per row. Every scroll position and snap below is a multiple of this.
        itemHeight = (int) (40 * density);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        // With long press off, a finger held still before dragging still gets its scrolls and
        // fling.
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * The texts, and the index of the one selected at first.
     */
    public void setItems(List<String> items, int initPosition) {
        this.items = items == null ? new ArrayList<String>() : items;
        this.initPosition = initPosition;
        // totalScrollY is relative to initPosition, so a new list starts on its initial text.
        totalScrollY = 0;
        invalidate();
    }

    /**
     * Whether the wheel goes round (after the last text comes the first again).
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * The index of the text on the middle line, or -1 when the wheel is empty.
     */
    public int getSelectedPosition() {
        if (items.isEmpty()) {
            return -1;
        }
        // Rounds to the nearest text. With itemHeight 40, turning 50 px is 1.25 rows and selects
        // initPosition + 1.
        int index = initPosition + Math.round((float) totalScrollY / itemHeight);
        if (isLoop) {
            // The double modulo keeps negative indices in range. With 5 items, -1 gives ((-1 % 5)
            // + 5) % 5 = 4.
            return ((index % items.size()) + items.size()) % items.size();
        }
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    public String getSelectedItem() {
        int position = getSelectedPosition();
        // An empty wheel gives an empty string rather than an index error.
        return position < 0 ? "" : items.get(position);
    }

    /**
     * Keeps turning after a fling: the faster the fling, the further.
     */
    void startFling(float velocityY) {
        // Cancels any running fling first, so only one timer moves the wheel.
        stopScroll();
        flingTimer = new Timer("WheelView");
        // Negated so that a fling up (negative velocity) turns down the list, as a drag up does in
        // onTouchEvent. It runs every 10 ms on the timer thread.
        flingTimer.schedule(new FlingScrollTask(this, (int) (-velocityY / 4)), 0, 10);
    }

    void stopScroll() {
        if (flingTimer != null) {
            flingTimer.cancel();
            flingTimer = null;
        }
    }

    /**
     * Lands on the nearest text and, a moment later, reports it.
     */
    void settle() {
        // Snaps to the selected row. In a looping wheel the wrapped index also brings totalScrollY
        // back within one turn, and the same text stays on the middle line.
        totalScrollY = (getSelectedPosition() - initPosition) * itemHeight;
        if (isLoop && !items.isEmpty()) {
            totalScrollY = Math.round((float) totalScrollY / itemHeight) * itemHeight;
        }
        invalidate();
        if (onItemSelectedListener != null) {
            // Reported 200 ms later, on the main thread, after the snapped wheel has been drawn.
            postDelayed(notifier, 200);
        }
    }

    /**
     * Keeps a wheel that does not go round within its first and last text.
     */
    void clamp() {
        if (!isLoop && !items.isEmpty()) {
            // For example, initPosition 2, 5 items and itemHeight 40 give a range of -80 to 80.
            int min = -initPosition * itemHeight;
            int max = (items.size() - 1 - initPosition) * itemHeight;
            totalScrollY = Math.max(min, Math.min(max, totalScrollY));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall unless the parent fixes the height.
        int height = resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        int centerY = getHeight() / 2;
        // steps counts whole rows turned, and shift is the remainder within half a row either way,
        // so rows slide smoothly between snaps.
        int steps = Math.round((float) totalScrollY / itemHeight);
        int shift = totalScrollY - steps * itemHeight;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, otherPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, otherPaint);
        // One extra row at each end (offsets -4 to 4) so texts entering or leaving the edges are
        // drawn while partly visible.
        for (int offset = -VISIBLE_ITEMS / 2 - 1; offset <= VISIBLE_ITEMS / 2 + 1; offset++) {
            int index = initPosition + steps + offset;
            if (isLoop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            // Subtracting shift moves the rows up as the wheel turns down the list.
            float y = centerY + offset * itemHeight - shift;
            Paint paint = offset == 0 ? selectedPaint : otherPaint;
            // Offsetting the baseline by half of ascent + descent centres the text on y.
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An event the gesture listener consumes skips the drag handling below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                // Raw screen Y, so the view's own position does not skew the drag distance.
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up makes totalScrollY grow, turning down the list.
                totalScrollY += (int) (lastY - event.getRawY());
                lastY = event.getRawY();
                clamp();
                invalidate();
                break;
            default:
                // UP, CANCEL and every other action settle the wheel on the nearest text.
                settle();
                break;
        }
        return true;
    }
}
