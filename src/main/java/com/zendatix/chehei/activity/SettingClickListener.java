/*
 * Opens the gallery picker through the user settings activity when the view is clicked.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class SettingClickListener implements View.OnClickListener {

    final UserSettingActivity activity;

    SettingClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickFromGallery();
    }
}
