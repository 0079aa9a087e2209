/*
 * Failure handler for a SecondBindingCar request: it writes the throwable to the error log tagged
 * 失败 and closes the screen's transparent loading dialog.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;

import io.reactivex.functions.Consumer;

class SecondBindingCarErrorConsumer2 implements Consumer<Throwable> {
    final SecondBindingCar secondBindingCar;

    SecondBindingCarErrorConsumer2(SecondBindingCar secondBindingCar) {
        this.secondBindingCar = secondBindingCar;
    }

    @Override
    public void accept(Throwable throwable) {
        Log.e("失败", throwable.toString());
        this.secondBindingCar.dismissTransparentLoadingDialog();
    }
}
