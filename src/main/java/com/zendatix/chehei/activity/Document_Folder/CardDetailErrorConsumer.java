/*
 * Handles a failed card-detail request as an RxJava error Consumer. It dismisses the activity's
 * transparent loading dialog and then logs the throwable's text at error level.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.util.Log;

import io.reactivex.functions.Consumer;

class CardDetailErrorConsumer implements Consumer<Throwable> {

    final Card_Detail_Activity activity;

    CardDetailErrorConsumer(Card_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.dismissTransparentLoadingDialog();
        Log.e("失败", throwable.toString());
    }
}
