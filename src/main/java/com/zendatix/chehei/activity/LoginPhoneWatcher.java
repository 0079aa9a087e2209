/*
 * Watches the phone field on the login screen, using the same rule as the password watcher: login
 * is enabled only when the trimmed phone has exactly 11 characters and the password has at least
 * 6. It switches the button background and canLogin together.
 */
package com.zendatix.chehei.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendatix.chehei.R;

class LoginPhoneWatcher implements TextWatcher {

    final PasswordLogin login;

    LoginPhoneWatcher(PasswordLogin login) {
        this.login = login;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Here the password is checked untrimmed, while the phone just typed is trimmed; both
        // watchers are needed so that editing either field updates the button.
        if (this.login.passwordInput.getText().toString().length() >= 6) {
            if (editable.toString().trim().length() == 11) {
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
