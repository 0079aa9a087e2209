/*
 * Countdown for HomeFragment that hides the owner's hintCard and shows its mainCard when it
 * finishes. Ticks do nothing, so only the total duration matters.
 */
package com.zendatix.chehei.home;

import android.os.CountDownTimer;
import android.view.View;

class VerifyCodeTimer extends CountDownTimer {
    final HomeFragment owner;

    VerifyCodeTimer(HomeFragment homeFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = homeFragment;
    }

    @Override
    public void onFinish() {
        owner.hintCard.setVisibility(View.GONE);
        owner.mainCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
