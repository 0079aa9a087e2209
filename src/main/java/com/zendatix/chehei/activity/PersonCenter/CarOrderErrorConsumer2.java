/*
 * Handles a failed CarOrderActivity request stream: it logs the throwable's string form under the
 * tag 失败 and closes the activity's transparent loading dialog.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class CarOrderErrorConsumer2 implements Consumer<Throwable> {
    final CarOrderActivity activity;
    CarOrderErrorConsumer2(CarOrderActivity carOrderActivity) {
        activity = carOrderActivity;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        activity.dismissTransparentLoadingDialog();
    }
}
