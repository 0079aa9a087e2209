/*
 * Receives the saved file path from the downloader, shows a success toast, and hands the path to
 * the owning activity's handler as the message object, leaving any further use of it to that
 * handler.
 */
package com.zendatix.chehei.activity;

import android.os.Message;
import android.widget.Toast;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.util.FileDownloader;

class DownloadSaveCallback implements FileDownloader.DownloadListener {
    final SaveImageClickListener3 holder;

    DownloadSaveCallback(SaveImageClickListener3 holder) {
        this.holder = holder;
    }

    @Override
    public void getDownPath(String path) {
        Toast.makeText(SDApplication.appContext,"保存成功",Toast.LENGTH_LONG).show();
        Message message = Message.obtain();
        message.obj = path;
        holder.owner.activity.handler.sendMessage(message);
    }
}
