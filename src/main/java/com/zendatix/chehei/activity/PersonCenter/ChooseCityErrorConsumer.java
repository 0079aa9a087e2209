package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Logs a failed city list request and closes the loading dialog.
 */
class ChooseCityErrorConsumer implements Consumer<Throwable> {
    final ChooseCityActivity activity;

    ChooseCityErrorConsumer(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        // The failure is only logged; the province list keeps its earlier contents.
        Log.e("失败", throwable.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
