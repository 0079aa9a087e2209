/*
 * Dialog button handler for the settings screen. A click only dismisses the dialog that delivered
 * it.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class SettingDismissListener implements DialogInterface.OnClickListener {
    final SettingActivity activity;

    SettingDismissListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
