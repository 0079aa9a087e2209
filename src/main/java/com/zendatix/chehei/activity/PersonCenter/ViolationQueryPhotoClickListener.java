/*
 * Starts a gallery pick for the violation-query screen. It stores a new ImagePicker on the
 * activity, opens the gallery, and registers a result listener that reads this listener's type and
 * activity.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import com.zendatix.chehei.util.ImagePicker;

class ViolationQueryPhotoClickListener implements View.OnClickListener{
  final int type;
  final ViolationQueryActivity activity;
  ViolationQueryPhotoClickListener(ViolationQueryActivity activity, int type) {
    this.activity = activity;
    this.type = type;
  }

  @Override
  public void onClick(View v) {
    activity.permissionHelper = new ImagePicker(activity);
    activity.permissionHelper.pickFromGallery();
    activity.permissionHelper.setImagePickListener(new ViolationQueryPickListener(this));
  }
}
