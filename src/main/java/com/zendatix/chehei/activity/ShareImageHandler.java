/*
 * Receives a local image path in msg.obj and copies that image into the system image store under
 * its file name. It then broadcasts a media-scan request for the original file.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

class ShareImageHandler extends Handler {

    final WebViewShareActivity activity;

    ShareImageHandler(WebViewShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        String imagePath = (String)msg.obj;
        // The file name is the text after the last '/', e.g. "/pics/a.jpg" gives "a.jpg"; split
        // drops trailing empty strings, so "/pics/" gives "pics".
        String[] strArray = imagePath.split("/");
        String fileName = strArray[strArray.length-1];
        try {
            MediaStore.Images.Media.insertImage(activity.getApplicationContext().getContentResolver(), imagePath, fileName, null);
        } catch (FileNotFoundException e) {
            // A missing file is only logged, and the scan broadcast below is still sent.
            e.printStackTrace();
        }
        // 最后通知图库更新
        activity.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + imagePath)));
    }
}
