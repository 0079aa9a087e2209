/*
 * Reads SettingZendatix.popupWindow at click time, so it dismisses whichever popup is stored there
 * when tapped; unlike the bound listeners, it is not debounced.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

/**
 * Closes the change-password popup of the settings screen.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final SettingZendatix settingZendatix;

    DismissDialogClickListener(SettingZendatix settingZendatix) {
        this.settingZendatix = settingZendatix;
    }

    @Override
    public void onClick(View view) {
        settingZendatix.popupWindow.dismiss();
    }
}
