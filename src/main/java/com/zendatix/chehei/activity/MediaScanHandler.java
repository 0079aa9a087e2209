/*
 * Handler that registers a downloaded image with the gallery. It takes the file path from msg.obj
 * and inserts the image into MediaStore under its file name. It then broadcasts a media-scan
 * request for the same file.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

class MediaScanHandler extends Handler {
    final WebViewHaveHeadActivity activity;

    MediaScanHandler(WebViewHaveHeadActivity webViewHaveHeadActivity) {
        activity = webViewHaveHeadActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String path = (String) msg.obj;
        // The file name is the part after the last slash; for example, /sdcard/a/b.jpg gives
        // b.jpg.
        String[] parts = path.split("/");
        String fileName = parts[parts.length - 1];
        try {
            MediaStore.Images.Media.insertImage(activity.getApplicationContext().getContentResolver(), path, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        activity.getApplicationContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + path)));
    }
}
