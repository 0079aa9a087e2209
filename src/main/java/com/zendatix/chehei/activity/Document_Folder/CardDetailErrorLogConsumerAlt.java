/*
 * Error Consumer for a card-detail request. It first logs the throwable's text at error level,
 * then dismisses the transparent loading dialog on Card_Detail_Activity.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.util.Log;

import io.reactivex.functions.Consumer;

class CardDetailErrorLogConsumerAlt implements Consumer<Throwable> {

    final Card_Detail_Activity activity;

    CardDetailErrorLogConsumerAlt(Card_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
