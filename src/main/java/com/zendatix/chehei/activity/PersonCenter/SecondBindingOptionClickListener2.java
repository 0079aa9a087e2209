/*
 * Writes this listener's fixed option string into the given TextView, then dismisses
 * SecondBindingCar's photo popup, so one tap both records the choice and closes it.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;
import android.widget.TextView;

class SecondBindingOptionClickListener2 implements View.OnClickListener {
  final SecondBindingCar car;

  final TextView view;

  final String option;

  SecondBindingOptionClickListener2(SecondBindingCar car, TextView view, String option) {
    this.car = car;
    this.view = view;
    this.option = option;
  }

  @Override
  public void onClick(View v) {
    view.setText(option);
    car.photoPopup.dismiss();
  }
}
