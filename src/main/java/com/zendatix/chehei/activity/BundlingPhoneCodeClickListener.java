/*
 * Click handler that validates the phone field of BundlingPhoneNoActivity and, for an 11-character
 * number, relays the click to the activity's code button.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.util.StringUtils;

class BundlingPhoneCodeClickListener implements View.OnClickListener {
    final BundlingPhoneNoActivity activity;

    BundlingPhoneCodeClickListener(BundlingPhoneNoActivity bundlingPhoneNoActivity) {
        this.activity = bundlingPhoneNoActivity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(activity.phoneInput.getText().toString().trim())) {
            activity.showSafeToast(activity.getString(R.string.phone_cannot_be_empty));
            return;
        }
        if (activity.phoneInput.getText().toString().length() == 11) {
            // The relay happens only while the button label equals 获取验证码; any other label makes
            // the click a no-op with no toast.
            if (activity.codeButton.getText().equals("获取验证码")) {
                activity.codeButton.performClick();
            }
        } else {
            activity.showSafeToast("手机号码格式不正确");
        }
    }
}
