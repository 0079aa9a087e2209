package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Like ChooseCarModelErrorConsumer, it logs the error and closes the loading dialog.
 */
class ChooseCarModelErrorLogger implements Consumer<Throwable> {
    final ChooseCarModelActivity activity;

    ChooseCarModelErrorLogger(ChooseCarModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable accept) {
        Log.e("失败",accept.toString());
        activity.dismissTransparentLoadingDialog();
    }

}
