/*
 * Receives the gallery result started by the violation-query photo click listener. A picked file
 * is uploaded through the activity only when that listener's type is 1. Success and failure both
 * dismiss the activity's popup window, and failure also shows a short toast.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.util.ImagePicker;

import java.io.File;
import java.util.List;

class ViolationQueryPickListener implements ImagePicker.ImagePickListener {
  final ViolationQueryPhotoClickListener photoListener;

  ViolationQueryPickListener(
      ViolationQueryPhotoClickListener photoListener) {
    this.photoListener = photoListener;
  }

  @Override
  public void onImagePicked(boolean b, File file, Uri uri) {
    // file.toString throws if the picker hands back a null file, so the upload and the dismiss
    // below would not run.
    Log.e("outFile", file.toString() + "");
    if (photoListener.type == 1) {
      photoListener.activity.uploadImage(file);
    }
    photoListener.activity.popupWindow.dismiss();
  }

  @Override
  public void onPickFailed(int i, List<String> list) {
    Log.e("errorCode==", i + "");
    Toast.makeText(photoListener.activity.mContext, "上传失败请稍后再试", Toast.LENGTH_SHORT).show();
    photoListener.activity.popupWindow.dismiss();
  }
}
