/*
 * Lights the verify button and sets activity.pending only when phoneInput holds exactly 11
 * characters and the watched code text, trimmed, holds exactly 6; every other combination shows
 * the disabled background and clears pending.
 */
package com.zendatix.chehei.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendatix.chehei.R;

class BundlingCodeWatcher implements TextWatcher {
	final BundlingPhoneNoActivity activity;

	BundlingCodeWatcher(BundlingPhoneNoActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// The phone length is checked without trimming, so a trailing space counts toward the 11,
		// while the code is trimmed first.
		if (activity.phoneInput.getText().toString().length() == 11) {
			if (s.toString().trim().length() == 6) {
				activity.verifyButton.setBackgroundResource(R.drawable.oval_submit_button);
				activity.pending = true;
			} else {
				activity.verifyButton.setBackgroundResource(R.drawable.oval_submit_button_disable);
				activity.pending = false;
			}
		} else {
			activity.verifyButton.setBackgroundResource(R.drawable.oval_submit_button_disable);
			activity.pending = false;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

}
