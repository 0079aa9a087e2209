/*
 * Enables the login button once both the phone number and the verification code have the expected
 * lengths, and records the result in the activity's ready flag along with the button background.
 */
package com.zendatix.chehei.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendatix.chehei.R;

class LoginCodeWatcher implements TextWatcher {

    final Login loginActivity;
    LoginCodeWatcher (Login activity) {
        this.loginActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged acts. The phone length must be exactly 11 and the trimmed code
        // exactly 6: an 11-character phone with " 123456 " sets ready to true, while a 5-digit
        // code clears it.
        if(loginActivity.phoneInput.getText().toString().length() == 11)
        {
            //验证验证码是否有效
            String code = s.toString().trim(); //输入的验证码
            if (code.length() == 6) {
                loginActivity.loginButton.setBackgroundResource(R.drawable.login_error_msg_valid_background);
                loginActivity.ready = true;
            } else {
                loginActivity.loginButton.setBackgroundResource(R.drawable.login_error_msg_invalid_background);
                loginActivity.ready = false;
            }
        }
        else
        {
            //输入的电话号码长度不合法
            loginActivity.loginButton.setBackgroundResource(R.drawable.login_error_msg_invalid_background);
            loginActivity.ready = false;
        }
    }
}
