package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import com.zendatix.chehei.util.ImagePicker;

/**
 * Takes a photo on each tap (the gallery twin is ViolationQueryPhotoClickListener); pickType decides
 * whether the result is uploaded.
 */
class ViolationPhotoClickListener implements View.OnClickListener {
    final ViolationQueryActivity activity;
    final int pickType;

    ViolationPhotoClickListener(ViolationQueryActivity violationQueryActivity, int pickType) {
        this.activity = violationQueryActivity;
        this.pickType = pickType;
    }

    @Override
    public void onClick(View v) {
        this.activity.permissionHelper = new ImagePicker(this.activity);
        this.activity.permissionHelper.takePhoto();
        // The callback is attached after pick() is called, so it must be in place before a result
        // is delivered.
        this.activity.permissionHelper.setImagePickListener(new PhotoPickResultListener(this));
    }
}
