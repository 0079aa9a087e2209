/*
 * Error callback for MyIntgerActivity requests. It closes the loading dialog and then logs the
 * throwable; the exchange popup stays as it is.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class MyIntgerErrorConsumer implements Consumer<Throwable> {
    final MyIntgerActivity activity;

    MyIntgerErrorConsumer(MyIntgerActivity myIntgerActivity) {
        this.activity = myIntgerActivity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        this.activity.dismissTransparentLoadingDialog();
        Log.e("失败", throwable.toString());
    }
}
