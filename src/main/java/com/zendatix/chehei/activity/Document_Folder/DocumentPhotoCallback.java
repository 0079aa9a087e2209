/*
 * Created for each pick with the side's position; the picker then calls one of its two methods.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.util.ImagePicker;

import java.io.File;
import java.util.List;

/**
 * A picked side of a document: shown in its slot and taken into the form; the popup closes either
 * way.
 */
class DocumentPhotoCallback implements ImagePicker.ImagePickListener {
    final DocumentUploadActivity activity;
    final int position;

    DocumentPhotoCallback(DocumentUploadActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onImagePicked(boolean fromCamera, File file, Uri uri) {
        // Position 0 fills the front slot, and any other value, for example 1, fills the back.
        // uploadImage then records the file and enables next only when both sides hold one.
        if (position == 0) {
            activity.positiveUrl = uri.getPath();
            Glide.with(activity).load(file).into(activity.picPositive);
        } else {
            activity.negativeUrl = uri.getPath();
            Glide.with(activity).load(file).into(activity.picNegative);
        }
        activity.uploadImage(file, position);
        activity.popupWindow.dismiss();
    }

    @Override
    public void onPickFailed(int code, List<String> denied) {
        Log.e("failed==", denied.toString());
        Toast.makeText(activity.mContext, "上传失败请稍后再试", Toast.LENGTH_SHORT).show();
        // Closing the popup here as well means a failed pick does not leave it open.
        activity.popupWindow.dismiss();
    }
}
