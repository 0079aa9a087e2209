/*
 * OK handler for the alert that WebViewHeadClient shows after a non-http load error; it calls
 * goBack on the client's activity.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class ErrorDialogOkListener implements DialogInterface.OnClickListener {
	final WebViewHeadClient client;

	ErrorDialogOkListener(final WebViewHeadClient client) {
		this.client = client;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		client.activity.goBack();
	}
}
