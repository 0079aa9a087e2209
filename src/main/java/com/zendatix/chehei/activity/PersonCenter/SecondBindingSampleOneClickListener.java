/*
 * On click, passes the clicked view and the number 1 to SecondBindingCar's showSamplePopup.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class SecondBindingSampleOneClickListener implements View.OnClickListener {
  final SecondBindingCar car;

  SecondBindingSampleOneClickListener(SecondBindingCar car) {
    this.car = car;
  }

  @Override
  public void onClick(View v) {
    car.showSamplePopup(v,1);
  }
}
