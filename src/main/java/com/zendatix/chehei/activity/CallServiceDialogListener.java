/*
 * Dialog button handler for SettingActivity: it dismisses the dialog first, then asks the activity
 * to dial a fixed customer service number.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class CallServiceDialogListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;
	
	CallServiceDialogListener(final SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		activity.dialPhone("4001234567");
	}
}
