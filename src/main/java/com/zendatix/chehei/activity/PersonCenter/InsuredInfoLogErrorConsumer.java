/*
 * Error callback for InsuredInfoActivity that only logs the throwable. It leaves the loading
 * dialog and any popup as they are.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class InsuredInfoLogErrorConsumer implements Consumer<Throwable> {
    final InsuredInfoActivity activity;

    InsuredInfoLogErrorConsumer(InsuredInfoActivity insuredInfoActivity) {
        this.activity = insuredInfoActivity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("失败", throwable.toString());
    }
}
