/*
 * Checks the phone field before triggering the send code button. Blank input shows the username
 * error toast and a length other than 11 shows a format toast. An 11-character number clicks
 * sendCodeButton only while its label equals "获取验证码".
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.util.StringUtils;

class ForgetPasswordCodeClickListener implements View.OnClickListener {

    final ForgetPasswordActivity activity;

    ForgetPasswordCodeClickListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(activity.phoneEdit.getText().toString().trim())) {
            activity.showSafeToast(activity.getString(R.string.err_msg_username));
            return;
        }
        // Length is taken untrimmed here, unlike the blank check above, so surrounding spaces
        // count toward the 11.
        if (activity.phoneEdit.getText().toString().length() == 11){
            // Any other button label makes this tap do nothing.
            if (activity.sendCodeButton.getText().equals("获取验证码")) activity.sendCodeButton.performClick();
        } else {
            activity.showSafeToast("手机号码格式不正确");
        }
    }
}
