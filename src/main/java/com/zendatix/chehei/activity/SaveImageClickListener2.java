/*
 * Dialog button listener that downloads the target of a long-pressed web view spot: the hit test
 * result's extra string, which is the URL for images, goes to FileDownloader along with a
 * DownloadPathCallback built on this listener.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.webkit.WebView;

import com.zendatix.chehei.util.FileDownloader;

class SaveImageClickListener2 implements DialogInterface.OnClickListener {
	
	final ImageLongClickListener owner;
	
	final WebView.HitTestResult hitTestResult;
	
	SaveImageClickListener2(ImageLongClickListener owner, WebView.HitTestResult hitTestResult) {
		
		this.owner = owner;
		this.hitTestResult = hitTestResult;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		FileDownloader.download(hitTestResult.getExtra(), new DownloadPathCallback(this));
	}
	
}
