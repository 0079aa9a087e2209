/*
 * Welcome screen countdown that shows the remaining whole seconds on skipButton and calls enterApp
 * when time runs out.
 */
package com.zendatix.chehei.activity;

import android.os.CountDownTimer;

class WelcomeCountDownTimer extends CountDownTimer {


    final WelcomeActivity activity;

    WelcomeCountDownTimer(WelcomeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {//计时完毕时触发
        activity.skipButton.setText("0s");
        activity.enterApp();
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
        // Integer division truncates, so 2999 ms is shown as "2s".
        activity.skipButton.setText(millisUntilFinished / 1000 + "s");
    }

}
