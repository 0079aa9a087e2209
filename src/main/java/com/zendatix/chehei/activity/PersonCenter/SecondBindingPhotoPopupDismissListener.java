/*
 * Closes SecondBindingCar's photo popup on click; the popup must already have been created, or the
 * call throws.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class SecondBindingPhotoPopupDismissListener implements View.OnClickListener {
  final SecondBindingCar car;

  SecondBindingPhotoPopupDismissListener(SecondBindingCar car) {
    this.car = car;
  }

  @Override
  public void onClick(View view) {
    car.photoPopup.dismiss();
  }
}
