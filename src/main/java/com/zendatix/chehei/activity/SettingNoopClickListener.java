/*
 * Dialog button handler for the settings screen. A click does nothing, and it does not dismiss the
 * dialog itself.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class SettingNoopClickListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingNoopClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
