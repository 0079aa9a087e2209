package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * On error it logs and closes the loading dialog; the activity is not told otherwise.
 */
class ChooseCarModelErrorConsumer implements Consumer<Throwable> {
    final ChooseCarModelActivity activity;

    ChooseCarModelErrorConsumer(ChooseCarModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable accept) {
        Log.e("失败",accept.toString());
        activity.dismissTransparentLoadingDialog();
    }

}
