/*
 * Error callback for InsuredInfoActivity requests. It logs the throwable under the tag shown and
 * then closes the loading dialog, leaving any open popup in place.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class InsuredInfoErrorConsumer implements Consumer<Throwable> {
    final InsuredInfoActivity activity;

    InsuredInfoErrorConsumer(InsuredInfoActivity insuredInfoActivity) {
        this.activity = insuredInfoActivity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("失败", throwable.toString());
        this.activity.dismissTransparentLoadingDialog();
    }
}
