/*
 * Error handler for an Rx stream: it writes the throwable's text to the error log under a fixed
 * tag and changes nothing on screen.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class CarOrderErrorConsumer implements Consumer<Throwable> {
    final CarOrderActivity carOrderActivity;

    CarOrderErrorConsumer(CarOrderActivity carOrderActivity) {
        this.carOrderActivity = carOrderActivity;
    }


    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
    }

}
