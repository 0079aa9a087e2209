package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import d.a.d.d_2;

/**
 * Logs the error and hides the loading dialog.
 */
class WithDrawErrorConsumer2 implements d_2<Throwable> {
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
