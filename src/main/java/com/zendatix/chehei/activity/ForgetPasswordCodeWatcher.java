/*
 * Keeps the next button's background and the activity's codeVerified flag in step with the
 * verification code field. Both turn on only when the phone field holds exactly 11 characters and
 * the trimmed code holds exactly 6.
 */
package com.zendatix.chehei.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendatix.chehei.R;

class ForgetPasswordCodeWatcher implements TextWatcher{

    final ForgetPasswordActivity activity;

    ForgetPasswordCodeWatcher(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (activity.phoneEdit.getText().toString().length() == 11){
            // With an 11-digit phone, a code of " 123456 " passes because it is trimmed, while a
            // 5-digit code resets the flag to false.
            if(editable.toString().trim().length()==6){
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
