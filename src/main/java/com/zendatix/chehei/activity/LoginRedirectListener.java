/*
 * Dialog button listener that takes the user from the oil index screen to the login screen, then
 * dismisses the dialog after starting it.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.content.Intent;

class LoginRedirectListener implements DialogInterface.OnClickListener {
	
	final OilIndexActivity activity;
	
	LoginRedirectListener(OilIndexActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, Login.class);
		activity.startActivity(intent);
		dialog.dismiss();
	}

}
