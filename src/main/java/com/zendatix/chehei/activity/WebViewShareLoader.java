/*
 * Runnable that downloads the share thumbnail from the activity's imageUrl and stores it in the
 * activity's thumbnail field.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.util.BitmapUtils;

class WebViewShareLoader implements Runnable
{

	final WebViewShareActivity owner;

	WebViewShareLoader(WebViewShareActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.thumbnail = BitmapUtils.loadBitmap(owner.imageUrl);
	}
}
