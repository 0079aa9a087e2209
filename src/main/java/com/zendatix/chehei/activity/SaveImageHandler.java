/*
 * Adds a saved image file to the device gallery. Each message carries a file path in obj. The last
 * path segment becomes the image title, and a media scan broadcast is then sent for that path.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

class SaveImageHandler extends Handler {

    final WebViewTitleActivity activity;

    SaveImageHandler(WebViewTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // message.obj must be a non-null String path, or the cast or split fails.
        String path = (String) message.obj;
        String[] parts = path.split("/");
        // The title is the text after the last "/", so "/a/b/pic.jpg" gives "pic.jpg"; a path with
        // no "/" is used whole.
        String fileName = parts[parts.length - 1];

        try {
            MediaStore.Images.Media.insertImage(this.activity.getApplicationContext().getContentResolver(), path, fileName, null);
        } catch (FileNotFoundException e) {
            // A missing file is only printed; the scan broadcast below is still sent.
            e.printStackTrace();
        }

        this.activity.getApplicationContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
    }
}
