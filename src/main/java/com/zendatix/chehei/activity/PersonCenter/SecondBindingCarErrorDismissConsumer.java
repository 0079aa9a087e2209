/*
 * Logs a failed SecondBindingCar request and then dismisses the transparent loading dialog. The
 * photo and sample popups and the form fields are untouched.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class SecondBindingCarErrorDismissConsumer implements Consumer<Throwable> {
    final SecondBindingCar car;

    SecondBindingCarErrorDismissConsumer(SecondBindingCar secondBindingCar) {
        this.car = secondBindingCar;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.e("失败", throwable.toString());
        this.car.dismissTransparentLoadingDialog();
    }
}
