package com.zendatix.chehei.activity.Document_Folder;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed order request and closes the loading dialog.
 */
class PayErrorConsumer implements Consumer<Throwable> {
    final payActivity activity;

    PayErrorConsumer(payActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        // Closes the loading dialog so the order screen is usable again; nothing is retried.
        activity.dismissTransparentLoadingDialog();
    }
}
