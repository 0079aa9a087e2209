package com.zendatix.chehei.activity;

import android.util.Log;

/**
 * Error path for the add-car request; it only logs the failure.
 */
class AddCarErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    final AddCarPrimaryActivity activity;

    AddCarErrorConsumer(AddCarPrimaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable error) {
        // The loading dialog is not dismissed here.
        Log.e("失败", error.toString());
    }
}
