/*
 * Dialog button listener whose only action is to dismiss the dialog that was clicked, whichever
 * button fired it.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	
	final ImageLongClickListener owner;
	
	CancelClickListener(ImageLongClickListener owner) {
		
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
