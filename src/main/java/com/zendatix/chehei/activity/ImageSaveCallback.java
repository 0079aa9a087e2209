/*
 * Download listener for a saved web image. Once the downloader reports the local path, it shows a
 * success toast. It then sends that path to the web activity's handler as a Message whose obj
 * field holds the String.
 */
package com.zendatix.chehei.activity;

import android.os.Message;
import android.widget.Toast;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.util.FileDownloader;

class ImageSaveCallback implements FileDownloader.DownloadListener {
    final SaveImageConfirmListener owner;

    ImageSaveCallback(SaveImageConfirmListener saveImageConfirmListener) {
        owner = saveImageConfirmListener;
    }

    @Override
    public void getDownPath(String s) {
        Toast.makeText(SDApplication.appContext, "保存成功", Toast.LENGTH_LONG).show();
        Message message = Message.obtain();
        message.obj = s;
        owner.host.activity.handler.sendMessage(message);
    }
}
