/*
 * Click handler for the Login screen that checks the phone field and, for an 11-character number,
 * relays the click to the activity's get-code button.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.util.StringUtils;

class LoginPhoneCodeClickListener implements View.OnClickListener {
    final Login activity;

    LoginPhoneCodeClickListener(Login login) {
        this.activity = login;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(activity.phoneInput.getText().toString().trim())) {
            activity.showSafeToast(activity.getString(R.string.phone_cannot_be_empty));
            return;
        }

        // Length counts the untrimmed text; any other length gets a format-error toast, and a
        // button not showing 获取验证码 makes the click a no-op.
        if (activity.phoneInput.getText().toString().length() == 11) {
            if (activity.getCodeButton.getText().equals("获取验证码")) {
                activity.getCodeButton.performClick();
            }
        } else {
            activity.showSafeToast("手机号码格式不正确");
        }
    }
}
