package com.zendatix.chehei.activity;

import android.util.Log;

/**
 * Error path for the add-car request; it closes the loading dialog and logs the failure.
 */
class AddCarErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    final AddCarPrimaryActivity activity;

    AddCarErrorConsumer(AddCarPrimaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("失败", error.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
