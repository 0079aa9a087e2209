/*
 * Click handler for BindDeviceActivity's close control; it only calls finish on the held activity.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class BindDeviceCloseClickListener implements View.OnClickListener {
	final BindDeviceActivity activity;
	
	BindDeviceCloseClickListener(final BindDeviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		activity.finish();
	}
}
