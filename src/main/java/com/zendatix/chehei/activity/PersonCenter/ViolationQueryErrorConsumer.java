/*
 * Error callback for ViolationQueryActivity requests. It logs the throwable and then closes the
 * loading dialog, leaving the form as it is.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class ViolationQueryErrorConsumer implements Consumer<Throwable> {
    final ViolationQueryActivity activity;

    ViolationQueryErrorConsumer(ViolationQueryActivity violationQueryActivity) {
        this.activity = violationQueryActivity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("失败", throwable.toString());
        this.activity.dismissTransparentLoadingDialog();
    }
}
