/*
 * Handles a choice in the user settings action sheet; only item 1 starts logout.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.ui_elements.ActionSheetDialog;

class UserSettingSheetListener implements ActionSheetDialog.OnSheetItemClickListener {

    final UserSettingActivity activity;

    UserSettingSheetListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int which) {
        // Any other item index is ignored.
        if (which == 1) {
            activity.logout();
        }

    }
}
