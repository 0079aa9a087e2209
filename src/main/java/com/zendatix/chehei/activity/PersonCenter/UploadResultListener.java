package com.zendatix.chehei.activity.PersonCenter;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.util.ImagePicker;

import java.io.File;
import java.util.List;

/**
 * 自己判断成功或失败
 */

class UploadResultListener implements ImagePicker.ImagePickListener {
    /**
     * All state comes from the submit listener: position picks the upload and target is the owning
     * activity.
     */
    final SecondBindingCarSubmitClickListener listener;

    UploadResultListener(SecondBindingCarSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onImagePicked(boolean isOriginal, File file, Uri origin) {
        // file is dereferenced here, so a null file throws before any upload starts.
        Log.e("outFile", file.toString() + "");
        // Position 1 uploads as the photo image; every other position, including 0, uploads as the
        // check image.
        if (listener.position == 1) {
            listener.target.uploadPhotoImage(file);
        } else {
            listener.target.uploadCheckImage(file);
        }
        // The photo popup is dismissed after the upload call on success and also on error, so it
        // never stays open.
        listener.target.photoPopup.dismiss();
    }

    @Override
    public void onPickFailed(int errorCode, List<String> failureList) {
        Log.e("errorCode==", "" + errorCode);
        // errorCode and failureList are only logged; the user sees one fixed failure message.
        Toast.makeText(listener.target.mContext, "上传失败请稍后再试", Toast.LENGTH_SHORT).show();
        listener.target.photoPopup.dismiss();
    }
}
