/*
 * Logs a failed InsuredInfoActivity request and then closes the transparent loading dialog. The
 * popups and form fields are not touched.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class InsuredInfoErrorDismissConsumer implements Consumer<Throwable> {
    final InsuredInfoActivity activity;

    InsuredInfoErrorDismissConsumer(InsuredInfoActivity insuredInfoActivity) {
        this.activity = insuredInfoActivity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("失败", throwable.toString());
        this.activity.dismissTransparentLoadingDialog();
    }
}
