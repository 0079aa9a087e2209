/*
 * Receives the finished download's path and shows a save-success toast. It then sends a Message
 * whose obj is that path to the handler reached through holder.owner.activity.
 */
package com.zendatix.chehei.activity;

import android.os.Message;
import android.widget.Toast;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.util.FileDownloader;

class DownloadCompleteListener implements FileDownloader.DownloadListener
{
	final SaveImageClickListener holder;

	DownloadCompleteListener(final SaveImageClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void getDownPath(final String s) {
		Toast.makeText(SDApplication.appContext, "保存成功", Toast.LENGTH_LONG).show();
		final Message message = Message.obtain();
		message.obj = s;
		this.holder.owner.activity.handler.sendMessage(message);
	}
}
