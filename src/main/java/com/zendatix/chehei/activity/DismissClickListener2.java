/*
 * Dialog button listener for the oil index screen that just closes its dialog, no matter which
 * button was pressed.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
	
	final OilIndexActivity activity;
	
	DismissClickListener2(OilIndexActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
	}
	
}
