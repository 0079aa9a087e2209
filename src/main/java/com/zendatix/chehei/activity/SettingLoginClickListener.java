/*
 * Dialog button handler for the settings screen. It starts the Login activity from the settings
 * activity, then dismisses the dialog that delivered the click.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.content.Intent;

class SettingLoginClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingLoginClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, Login.class);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
