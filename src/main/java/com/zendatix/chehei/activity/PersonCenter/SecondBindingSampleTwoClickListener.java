/*
 * On click, passes the clicked view and the number 2 to SecondBindingCar's showSamplePopup.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class SecondBindingSampleTwoClickListener implements View.OnClickListener {
  final SecondBindingCar car;

  SecondBindingSampleTwoClickListener(SecondBindingCar car) {
    this.car = car;
  }

  @Override
  public void onClick(View v) {
    car.showSamplePopup(v,2);
  }
}
