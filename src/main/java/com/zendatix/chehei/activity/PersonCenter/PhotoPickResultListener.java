/*
 * Receives the result of the ImagePicker started by ViolationPhotoClickListener, and reads that
 * owner's pickType and activity.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.net.Uri;
import android.util.Log;

import com.zendatix.chehei.util.ImagePicker;

import java.io.File;
import java.util.List;

class PhotoPickResultListener implements ImagePicker.ImagePickListener {
    final ViolationPhotoClickListener owner;

    PhotoPickResultListener(ViolationPhotoClickListener violationPhotoClickListener) {
        this.owner = violationPhotoClickListener;
    }

    @Override
    public void onImagePicked(boolean success, File file, Uri uri) {
        Log.e("filePath==", "" + uri.getPath());
        // Only pick type 1 uploads the chosen image
        if (this.owner.pickType == 1) {
            this.owner.activity.uploadImage(file);
        }
        // The popup closes after every pick, whether or not an upload was started.
        this.owner.activity.popupWindow.dismiss();
    }

    @Override
    public void onPickFailed(int code, List<String> list) {
        Log.e("failed==", list.toString());
        // On failure the message list is logged and the popup closed; nothing is uploaded.
        this.owner.activity.popupWindow.dismiss();
    }
}
