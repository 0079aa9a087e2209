/*
 * Holds a view and a position fixed at construction, and replays them to the activity on each tap.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

class SecondBindingCarOptionClickListener implements View.OnClickListener {
    final int position;
    final SecondBindingCar car;
    final View view;

    SecondBindingCarOptionClickListener(SecondBindingCar secondBindingCar, View view, int position) {
        this.car = secondBindingCar;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The option is applied before the sample popup closes, so handlePopupOption runs while
        // the popup is still showing.
        this.car.handlePopupOption(this.view, this.position);
        this.car.samplePopup.dismiss();
    }
}
