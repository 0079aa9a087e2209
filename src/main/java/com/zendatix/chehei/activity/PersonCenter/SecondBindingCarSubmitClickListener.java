/*
 * On each click, opens a new image picker for target and registers an upload listener that
 * receives this handler.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import com.zendatix.chehei.util.ImagePicker;

class SecondBindingCarSubmitClickListener implements View.OnClickListener {
    final SecondBindingCar target;
    final int position;

    SecondBindingCarSubmitClickListener(SecondBindingCar target, int i) {
        this.target = target;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        target.resultHelper = new ImagePicker(target);
        target.resultHelper.show();
        // Passing this gives the upload listener access to target and position.
        target.resultHelper.setImagePickListener(new UploadResultListener(this));

    }
}
