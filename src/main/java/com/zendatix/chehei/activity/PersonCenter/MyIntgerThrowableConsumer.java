package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Closes the loading indicator and logs the error; the exchange popup stays open.
 */
class MyIntgerThrowableConsumer implements Consumer<Throwable> {
    final MyIntgerActivity activity;

    MyIntgerThrowableConsumer(MyIntgerActivity myIntgerActivity) {
        this.activity = myIntgerActivity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        this.activity.dismissTransparentLoadingDialog();
        Log.e("失败", throwable.toString());
    }
}
