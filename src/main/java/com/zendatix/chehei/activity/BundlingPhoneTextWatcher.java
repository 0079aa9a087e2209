/*
 * Recomputes after each edit whether BundlingPhoneNoActivity may submit, setting the submit
 * button's background and the activity's pending flag together from the code field's length and
 * the edited text's length.
 */
package com.zendatix.chehei.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendatix.chehei.R;

class BundlingPhoneTextWatcher implements TextWatcher {
    final BundlingPhoneNoActivity activity;

    BundlingPhoneTextWatcher(BundlingPhoneNoActivity bundlingPhoneNoActivity) {
        this.activity = bundlingPhoneNoActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Submit is enabled only for a code of exactly 6 characters plus edited text of exactly 11
        // characters after trimming; for example, a 5-digit code disables it whatever the other
        // field holds.
        if (activity.codeInput.getText().toString().length() != 6) {
            activity.submitButton.setBackgroundResource(R.drawable.disabled_button);
            activity.pending = false;
        } else {
            if (s.toString().trim().length() == 11) {
                activity.submitButton.setBackgroundResource(R.drawable.enabled_button);
                activity.pending = true;
            } else {
                activity.submitButton.setBackgroundResource(R.drawable.disabled_button);
                activity.pending = false;
            }
        }
    }
}
