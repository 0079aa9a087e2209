/*
 * Error path for a WithDrawActivity request: it logs the throwable with the 失败 tag and dismisses
 * the transparent loading dialog, without any message to the user.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class WithDrawErrorConsumer2 implements Consumer<Throwable> {
    final WithDrawActivity activity;
    WithDrawErrorConsumer2(WithDrawActivity withDrawActivity) {
        activity = withDrawActivity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
