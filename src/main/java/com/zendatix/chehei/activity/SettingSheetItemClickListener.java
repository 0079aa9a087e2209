/*
 * Action sheet handler for the settings screen. Only a which value of 1 triggers the activity's
 * logout; any other value is ignored.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.ui_elements.ActionSheetDialog;

class SettingSheetItemClickListener implements ActionSheetDialog.OnSheetItemClickListener {
    final SettingActivity activity;

    SettingSheetItemClickListener(SettingActivity settingActivity) {
        activity = settingActivity;
    }

    @Override
    public void onClick(int which) {
        if (which == 1) {
            activity.logout();
        }
    }
}
