/*
 * Failure handler for a SecondBindingCar stream that only logs the throwable under the 失败 tag.
 * Unlike the other error consumer, it leaves the loading dialog alone.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class SecondBindingCarLogErrorConsumer implements Consumer<Throwable> {
    final SecondBindingCar secondBindingCar;

    SecondBindingCarLogErrorConsumer(SecondBindingCar secondBindingCar) {
        this.secondBindingCar = secondBindingCar;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
    }
}
