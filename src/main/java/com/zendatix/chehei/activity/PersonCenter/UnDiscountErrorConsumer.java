/*
 * RxJava error handler for the unusable-coupon request. It logs the throwable under the tag 失败 and
 * closes the transparent loading dialog.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class UnDiscountErrorConsumer implements Consumer<Throwable> {
    final UnDiscountActivity activity;

    UnDiscountErrorConsumer(UnDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        // Dismissing here keeps a failed request from leaving the loading dialog on screen.
        activity.dismissTransparentLoadingDialog();
    }
}
