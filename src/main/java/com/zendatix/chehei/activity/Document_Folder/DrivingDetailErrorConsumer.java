/*
 * Error Consumer for a driving-licence detail request. It dismisses the activity's transparent
 * loading dialog and then logs the throwable's text at error level.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.util.Log;

import io.reactivex.functions.Consumer;

class DrivingDetailErrorConsumer implements Consumer<Throwable> {

    final XingShi_Document_DetailActivity activity;

    DrivingDetailErrorConsumer(XingShi_Document_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dismissTransparentLoadingDialog();
        Log.e("失败", throwable.toString());
    }
}
