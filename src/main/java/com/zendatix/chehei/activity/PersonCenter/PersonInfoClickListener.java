/*
 * Opens an avatar image picker for PersonInfoActivity when the attached view is clicked, and
 * registers an AvatarPickCallback built around this listener for the pick result.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import com.zendatix.chehei.util.ImagePicker;

class PersonInfoClickListener implements View.OnClickListener {
  final PersonInfoActivity activity;

   PersonInfoClickListener(PersonInfoActivity personInfoActivity) {
    this.activity = personInfoActivity;
  }

  public void onClick(View view) {
    // Each click creates a new picker and overwrites the activity's field.
    this.activity.imagePicker = new ImagePicker(this.activity);
    this.activity.imagePicker.show();
    this.activity.imagePicker.setImagePickListener(new AvatarPickCallback(this));
  }
}
