/*
 * Starts the activity's takePhoto flow when the attached view is clicked, whichever view it is.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class UserSettingClickListener implements View.OnClickListener {

    final UserSettingActivity activity;

    UserSettingClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePhoto();
    }
}
