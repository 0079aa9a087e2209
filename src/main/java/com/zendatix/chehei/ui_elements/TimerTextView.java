package com.zendatix.chehei.ui_elements;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * The time left to pay an order: setTimes gives the time in milliseconds, start counts it down
 * second by second as "剩余mm:ss", and at the end the text is "0" (which the screens read as
 * the payment window having run out).
 */
public class TimerTextView extends TextView implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long times;
    private long endAt;
    private boolean run;

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The time to count down; a running countdown goes on from the new time.
     */
    public void setTimes(long millis) {
        times = millis;
        // endAt moves too, so a running countdown continues from the new time.
        endAt = SystemClock.elapsedRealtime() + millis;
        show(millis);
    }

    public boolean isRun() {
        return run;
    }

    public void start() {
        if (run) {
            return;
        }
        run = true;
        // endAt is recomputed from times, so time since setTimes is not deducted.
        endAt = SystemClock.elapsedRealtime() + times;
        run();
    }

    public void stop() {
        run = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // elapsedRealtime is unaffected by changes to the wall clock.
        long left = endAt - SystemClock.elapsedRealtime();
        if (left <= 0) {
            run = false;
            setText("0");
            return;
        }
        show(left);
        // the next tick falls on the next whole second left
        handler.postDelayed(this, left % 1000 == 0 ? 1000 : left % 1000);
    }

    private void show(long millis) {
        // Rounds up, e.g. 1 500 ms shows 00:02, so "00:00" never appears before "0".
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.CHINA, "剩余%02d:%02d", seconds / 60, seconds % 60));
    }
}
