/*
 * Handles a failed driving-licence request as an RxJava error Consumer. It logs the throwable's
 * text at error level, then dismisses the transparent loading dialog on
 * XingShi_Document_DetailActivity.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.util.Log;

import io.reactivex.functions.Consumer;

class DrivingDetailErrorLogConsumerAlt implements Consumer<Throwable> {

    final XingShi_Document_DetailActivity activity;

    DrivingDetailErrorLogConsumerAlt(XingShi_Document_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
