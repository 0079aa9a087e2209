package com.zendatix.chehei.ui_elements;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.zendatix.chehei.application.SDApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * The "获取验证码" button: a tap runs its click listener and starts a countdown (e.g. 60 s) during
 * which it shows the seconds left and cannot be tapped again. A screen closed during the
 * countdown leaves the time in SDApplication.lastTapTimes (onDestroy), and the same screen opened
 * again goes on counting from there (onCreate).
 */
public class TimeButton extends Button implements View.OnClickListener {
    /**
     * Keys in the shared SDApplication.lastTapTimes map, holding the remaining time and when it
     * was saved.
     */
    private static final String LEFT = "time";
    private static final String SAVED_AT = "ctime";

    private long length = 60 * 1000L;
    private String textBefore = "获取验证码";
    private String textAfter = "s";
    private int colorBefore;
    private int colorAfter;
    private View.OnClickListener listener;
    private CountDownTimer timer;
    private long left;

    public TimeButton(Context context) {
        this(context, null);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers itself through super, so this class's onClick always runs. Outside listeners
        // go to the field instead.
        super.setOnClickListener(this);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        // The countdown starts after the caller's listener, and on every tap.
        start(length);
    }

    /**
     * What follows the seconds during the countdown, and its colour (a colour resource).
     */
    public TimeButton setTextAfter(String text, int colorRes) {
        textAfter = text;
        colorAfter = colorRes;
        return this;
    }

    /**
     * The label before and after the countdown, and its colour (a colour resource); shown at once
     * unless a countdown (one onCreate goes on with) runs.
     */
    public TimeButton setTextBefore(String text, int colorRes) {
        textBefore = text;
        colorBefore = colorRes;
        if (timer == null) {
            showIdle();
        }
        return this;
    }

    public TimeButton setLenght(long millis) {
        length = millis;
        return this;
    }

    /**
     * Goes on with a countdown the screen's previous instance left unfinished.
     */
    public void onCreate(Bundle savedInstanceState) {
        Map<String, Long> saved = SDApplication.lastTapTimes;
        if (saved == null || !saved.containsKey(LEFT)) {
            return;
        }
        // Remaining time less the time the screen was away, e.g. 40 000 ms saved 15 s ago leaves
        // 25 000 ms.
        long remaining = saved.get(LEFT) - (System.currentTimeMillis() - saved.get(SAVED_AT));
        // Cleared so the saved time is resumed only once, even when it has already run out.
        saved.clear();
        if (remaining > 0) {
            start(remaining);
        }
    }

    /**
     * Stops the countdown and keeps what was left of it.
     */
    public void onDestroy() {
        // With no countdown running, nothing is saved.
        if (timer == null) {
            return;
        }
        if (SDApplication.lastTapTimes == null) {
            SDApplication.lastTapTimes = new HashMap<>();
        }
        SDApplication.lastTapTimes.put(LEFT, left);
        SDApplication.lastTapTimes.put(SAVED_AT, System.currentTimeMillis());
        // Cancelled so Countdown stops calling tick and showIdle on this button.
        timer.cancel();
        timer = null;
    }

    private void start(long millis) {
        setEnabled(false);
        // A colour of 0 means none was set, so the current text colour stays.
        if (colorAfter != 0) {
            setTextColor(getResources().getColor(colorAfter));
        }
        left = millis;
        // Integer division truncates, so 59 999 ms shows "59s".
        setText(left / 1000 + textAfter);
        timer = new Countdown(this, millis);
        timer.start();
    }

    void tick(long millisLeft) {
        left = millisLeft;
        setText(millisLeft / 1000 + textAfter);
    }

    void showIdle() {
        // Clearing the timer lets setTextBefore repaint the label and leaves onDestroy nothing to
        // save.
        timer = null;
        setEnabled(true);
        setText(textBefore);
        if (colorBefore != 0) {
            setTextColor(getResources().getColor(colorBefore));
        }
    }
}
