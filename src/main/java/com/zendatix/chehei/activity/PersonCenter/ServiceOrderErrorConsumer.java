/*
 * RxJava error handler for ServiceOrderActivity requests that only logs the throwable; unlike the
 * other error consumers, it does not close a loading dialog.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class ServiceOrderErrorConsumer implements Consumer<Throwable> {
    final ServiceOrderActivity activity;

    ServiceOrderErrorConsumer(ServiceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable accept) {
        Log.e("失败",accept.toString());
    }

}
