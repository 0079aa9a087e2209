/*
 * Logs a failed discount-list request at error level, then dismisses the activity's transparent
 * loading dialog so the screen is not left blocked.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class DiscountListErrorConsumer implements Consumer<Throwable> {
    final DiscountListActivity activity;

    DiscountListErrorConsumer(DiscountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
