/*
 * On each click, builds a new ImagePicker for PersonInfoActivity, stores it in the activity's
 * imagePicker field and shows it, then attaches a PersonInfoPhotoPickListener that handles the
 * picked photo.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import com.zendatix.chehei.util.ImagePicker;

class PersonInfoAvatarClickListener implements View.OnClickListener {
    final PersonInfoActivity activity;

    PersonInfoAvatarClickListener(PersonInfoActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onClick(View v) {
        this.activity.imagePicker = new ImagePicker(this.activity);
        this.activity.imagePicker.show();
        this.activity.imagePicker.setImagePickListener(new PersonInfoPhotoPickListener(this));
    }
}
