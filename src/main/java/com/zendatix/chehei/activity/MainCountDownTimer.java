package com.zendatix.chehei.activity;

import android.os.CountDownTimer;

/**
 * Timer that switches to the journeys tab once it expires (the "go driving" event); ticks are
 * ignored.
 */
class MainCountDownTimer extends CountDownTimer {
    final MainActivity activity;

    MainCountDownTimer(MainActivity mainActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = mainActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.journeyTab.performClick();
    }
}
