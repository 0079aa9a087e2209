/*
 * When run, fetches the bitmap at activity.shareImageUrl through BitmapUtils and stores it in
 * activity.thumbBitmap.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.util.BitmapUtils;

class WebViewLoadRunnable implements Runnable {
	final WebViewNoHeadActivity activity;
	WebViewLoadRunnable(final WebViewNoHeadActivity activity){
		super();
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.thumbBitmap = BitmapUtils.loadBitmap(activity.shareImageUrl);
	}
	
}
