/*
 * Counts down from the given milliseconds in 1000 ms steps, passing each remaining time to the
 * button's tick and calling showIdle once time runs out.
 */
package com.zendatix.chehei.ui_elements;

import android.os.CountDownTimer;

/**
 * The TimeButton's countdown, ticking every second.
 */
class Countdown extends CountDownTimer {
    final TimeButton button;

    Countdown(TimeButton button, long millis) {
        super(millis, 1000);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.tick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        button.showIdle();
    }
}
