/*
 * Click handler that only dismisses the samplePopup of SecondBindingCar. No option is applied.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class SecondBindingCarDismissListener implements View.OnClickListener {
    final SecondBindingCar car;

    SecondBindingCarDismissListener(SecondBindingCar secondBindingCar) {
        this.car = secondBindingCar;
    }

    @Override
    public void onClick(View v) {
        this.car.samplePopup.dismiss();
    }
}
