/*
 * Click handler that only dismisses the photoPopup of SecondBindingCar. No field is changed.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class SecondBindingCarCancelListener implements View.OnClickListener {
    final SecondBindingCar car;

    SecondBindingCarCancelListener(SecondBindingCar secondBindingCar) {
        this.car = secondBindingCar;
    }

    @Override
    public void onClick(View v) {
        this.car.photoPopup.dismiss();
    }
}
