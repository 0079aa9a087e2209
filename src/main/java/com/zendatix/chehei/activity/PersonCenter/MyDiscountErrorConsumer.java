package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed coupon request and closes the loading dialog so the screen is not left blocked.
 */
class MyDiscountErrorConsumer implements Consumer<Throwable> {
    final MyDiscountActivity activity;

    MyDiscountErrorConsumer(MyDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        // A failed request reaches no success path, so without this the loading dialog stays up.
        activity.dismissTransparentLoadingDialog();
    }
}
