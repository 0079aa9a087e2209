/*
 * Countdown that hides the given layout once, when it finishes. Ticks do nothing, and a null
 * layout is tolerated.
 */
package com.zendatix.chehei.home;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

class HideLayoutTimer extends CountDownTimer {
    final HomeFragment owner;
    final RelativeLayout layout;

    /**
     * millisInFuture sets the delay before hiding; countDownInterval only paces the empty onTick
     * calls.
     */
    HideLayoutTimer(HomeFragment homeFragment, long millisInFuture, long countDownInterval, RelativeLayout relativeLayout) {

        super(millisInFuture, countDownInterval);
        this.owner = homeFragment;
        this.layout = relativeLayout;

    }

    @Override
    public void onFinish() {
        if (this.layout != null) {
            this.layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }
}
