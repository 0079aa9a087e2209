/*
 * Logs any throwable from a MyWalletActivity stream with the 失败 tag, then dismisses the activity's
 * transparent loading dialog; nothing is shown to the user.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class MyWalletThrowableConsumer implements Consumer<Throwable> {
    final MyWalletActivity activity;
    MyWalletThrowableConsumer(MyWalletActivity myWalletActivity) {
        activity = myWalletActivity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
