package com.zendatix.chehei.activity.PersonCenter;

import android.content.Intent;
import android.view.View;

import com.zendatix.chehei.activity.ForgetPasswordActivity;

/**
 * The "by SMS code" option of the change-password popup: closes the popup and opens the SMS reset.
 */
class ForgetPasswordClickListener implements View.OnClickListener {
    final SettingZendatix settingZendatix;

    ForgetPasswordClickListener(SettingZendatix settingZendatix) {
        this.settingZendatix = settingZendatix;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the reset screen opens, so the popup is not left behind on return.
        settingZendatix.popupWindow.dismiss();
        settingZendatix.startActivity(new Intent(settingZendatix, ForgetPasswordActivity.class));
    }
}
