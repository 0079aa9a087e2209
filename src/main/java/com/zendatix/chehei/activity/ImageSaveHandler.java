/*
 * Handler that, for each message, copies an image file into the device's media store and then asks
 * the media scanner to index the same path so it shows in the gallery.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

class ImageSaveHandler extends Handler {
    final WebViewNoHeadActivity activity;

    ImageSaveHandler(final WebViewNoHeadActivity webViewNoHeadActivity) {
        super();
        this.activity = webViewNoHeadActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj must be a String path to a local file; the last segment after / becomes the
        // name, so /sdcard/a/pic.jpg gives pic.jpg.
        String saveUrl = (String) msg.obj;

        String[] fileS = saveUrl.split("/");
        String imageName = fileS[fileS.length - 1]; //图片名
        try {
            MediaStore.Images.Media.insertImage(
                    activity.getApplicationContext().getContentResolver(), //保存时的内容地址
                    saveUrl, //本地存储路径
                    imageName, //保存图片名
                    null
            );
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        //更新相册
        activity.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + saveUrl)));

    }
}
