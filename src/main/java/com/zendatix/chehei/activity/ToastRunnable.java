/*
 * Runnable that shows the stored message as a toast through ToastUtils, using the application
 * context rather than the held activity.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.util.ToastUtils;

class ToastRunnable implements Runnable {
	final BaseActivity activity;
	final String message;

	ToastRunnable(final BaseActivity activity, final String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		ToastUtils.showToast(SDApplication.appContext, message);
	}
}
