/*
 * Watches the password field on the login screen and enables login only when the phone field holds
 * exactly 11 characters and the password, trimmed, has at least 6. It switches the button
 * background between green and grey and sets canLogin to match.
 */
package com.zendatix.chehei.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendatix.chehei.R;

class LoginPasswordWatcher implements TextWatcher {

    final PasswordLogin login;

    LoginPasswordWatcher(PasswordLogin login) {
        this.login = login;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The phone field is checked untrimmed, while the password just typed is trimmed; a
        // 5-character password with an 11-character phone leaves the button grey.
        if (this.login.usernameInput.getText().toString().length() == 11) {
            if (editable.toString().trim().length() >= 6) {
                this.login.loginButton.setBackgroundResource(R.drawable.button_rounded_green);
                login.canLogin = true;
            } else {
                this.login.loginButton.setBackgroundResource(R.drawable.button_rounded_grey);
                login.canLogin = false;
            }
        } else {
            this.login.loginButton.setBackgroundResource(R.drawable.button_rounded_grey);
            login.canLogin = false;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
