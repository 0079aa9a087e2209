package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Only logs the error; it does not close any dialog.
 */
class MyIntgerThrowableConsumer implements Consumer<Throwable> {
    final MyIntgerActivity activity;

    MyIntgerThrowableConsumer(MyIntgerActivity myIntgerActivity) {
        this.activity = myIntgerActivity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("失败", throwable.toString());
    }
}
