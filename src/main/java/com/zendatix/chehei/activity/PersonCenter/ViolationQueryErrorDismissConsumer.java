/*
 * Logs a failed ViolationQueryActivity request and then dismisses the transparent loading dialog.
 * No field or popup is changed.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class ViolationQueryErrorDismissConsumer implements Consumer<Throwable> {
    final ViolationQueryActivity activity;

    ViolationQueryErrorDismissConsumer(ViolationQueryActivity violationQueryActivity) {
        this.activity = violationQueryActivity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("失败", throwable.toString());
        this.activity.dismissTransparentLoadingDialog();
    }
}
