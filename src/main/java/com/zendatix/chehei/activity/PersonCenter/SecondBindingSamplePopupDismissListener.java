/*
 * Closes SecondBindingCar's sample popup on click; the popup must already have been created, or
 * the call throws.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class SecondBindingSamplePopupDismissListener implements View.OnClickListener {
  final SecondBindingCar car;

  SecondBindingSamplePopupDismissListener(SecondBindingCar car) {
    this.car = car;
  }

  @Override
  public void onClick(View view) {
    car.samplePopup.dismiss();
  }
}
