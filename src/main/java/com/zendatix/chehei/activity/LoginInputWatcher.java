/*
 * Enables the login button and sets login.ready only when codeInput holds exactly 6 characters and
 * the watched text, trimmed, holds exactly 11; any other case shows the disabled background and
 * clears ready.
 */
package com.zendatix.chehei.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendatix.chehei.R;

class LoginInputWatcher implements TextWatcher {
	final Login login;
	
	LoginInputWatcher(Login login){
		super();
		this.login = login;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// The code length is not trimmed, so "12345 " counts as 6 characters.
		if (login.codeInput.getText().toString().length() == 6) {
			if (s.toString().trim().length() == 11) {
				login.loginButton.setBackgroundResource(R.drawable.oval_submit_button);
				login.ready = true;
			} else {
				login.loginButton.setBackgroundResource(R.drawable.oval_submit_button_disable);
				login.ready = false;
			}
		} else {
			login.loginButton.setBackgroundResource(R.drawable.oval_submit_button_disable);
			login.ready = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

}
