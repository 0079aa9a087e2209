/*
 * Receives the saved file's path from FileDownloader, shows a 保存成功 toast and passes the path to
 * the activity's handler, which it reaches through the owning SaveImageClickListener2.
 */
package com.zendatix.chehei.activity;

import android.os.Message;
import android.widget.Toast;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.util.FileDownloader;

class DownloadPathCallback implements FileDownloader.DownloadListener{
    final SaveImageClickListener2 owner;

    DownloadPathCallback(SaveImageClickListener2 owner){
        this.owner = owner;
    }

    @Override
    public void getDownPath(String s) {
        Toast.makeText(SDApplication.appContext, "保存成功", Toast.LENGTH_LONG).show();
        Message message = Message.obtain();
        message.obj = s;
        // The message from Message.obtain keeps what at 0, so only obj carries the path to the
        // handler.
        owner.owner.activity.handler.sendMessage(message);
    }
}
