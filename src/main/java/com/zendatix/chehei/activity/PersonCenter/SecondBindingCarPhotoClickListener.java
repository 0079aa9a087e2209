/*
 * Click handler that starts camera capture for SecondBindingCar and remembers which image slot the
 * click belongs to.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import com.zendatix.chehei.util.ImagePicker;

class SecondBindingCarPhotoClickListener implements View.OnClickListener {
    final SecondBindingCar secondBindingCar;
    /**
     * Checked by SecondBindingCarPhotoCallback: 1 selects the license upload, and anything else
     * selects the registration upload.
     */
    final int selectedIndex;

    SecondBindingCarPhotoClickListener(SecondBindingCar secondBindingCar, int i) {
        this.secondBindingCar = secondBindingCar;
        selectedIndex = i;
    }

    @Override
    public void onClick(View view) {
        // Each click replaces the screen's resultHelper with a new ImagePicker.
        this.secondBindingCar.resultHelper = new ImagePicker(this.secondBindingCar);
        this.secondBindingCar.resultHelper.takePhoto();
        this.secondBindingCar.resultHelper.setImagePickListener(new SecondBindingCarPhotoCallback(this));
    }
}
