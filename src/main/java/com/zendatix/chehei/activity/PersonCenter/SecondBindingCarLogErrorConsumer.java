package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import d.a.d.d_2;

/**
 * Only logs the error. No loading dialog is dismissed here.
 */
class SecondBindingCarLogErrorConsumer implements d_2<Throwable> {
    final SecondBindingCar secondBindingCar;

    SecondBindingCarLogErrorConsumer(SecondBindingCar secondBindingCar) {
        this.secondBindingCar = secondBindingCar;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
    }
}
