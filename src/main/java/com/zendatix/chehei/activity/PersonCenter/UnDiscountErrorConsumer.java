package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import d.a.d.d_2;

/**
 * On a failed coupon request, logs the error and closes the loading dialog.
 */
class UnDiscountErrorConsumer implements d_2<Throwable> {
    final UnDiscountActivity activity;

    UnDiscountErrorConsumer(UnDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
