/*
 * Applies the same rule as ForgetPasswordCodeWatcher from the phone field's side. The button and
 * flag turn on only when the code field has 6 characters and the trimmed phone has 11, so the rule
 * is checked again whichever field changes.
 */
package com.zendatix.chehei.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendatix.chehei.R;

class ForgetPasswordPhoneWatcher implements TextWatcher {

    final ForgetPasswordActivity activity;

    ForgetPasswordPhoneWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The code field is measured untrimmed here, so "12345 " counts as 6 characters.
        if (activity.codeEdit.getText().toString().length() == 6) {
            if (s.toString().trim().length() == 11) {
                activity.nextButton.setBackgroundResource(R.drawable.pass_verify_form);
                activity.codeVerified = true;
            } else {
                activity.nextButton.setBackgroundResource(R.drawable.verify_form);
                activity.codeVerified = false;
            }
        } else {
            activity.nextButton.setBackgroundResource(R.drawable.verify_form);
            activity.codeVerified = false;
        }
    }
}
