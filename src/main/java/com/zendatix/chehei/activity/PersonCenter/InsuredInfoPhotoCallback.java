/*
 * Handles the result of an image pick started from the insured-info upload flow. On success it
 * opens the sample popup for the picked file, using the upload listener's view and indexes. On
 * success or failure it then closes the activity's photo popup.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.net.Uri;
import android.util.Log;

import com.zendatix.chehei.util.ImagePicker;

import java.io.File;
import java.util.List;

class InsuredInfoPhotoCallback implements ImagePicker.ImagePickListener {
  final InsuredInfoUploadClickListener uploadClickListener;

  InsuredInfoPhotoCallback(InsuredInfoUploadClickListener uploadClickListener) {
    this.uploadClickListener = uploadClickListener;
  }

  @Override
  public void onImagePicked(boolean b, File file, Uri uri) {
    Log.e("filePath==", uri.getPath() + "");
    uploadClickListener.activity.showSamplePopup(uploadClickListener.view, file,
        uploadClickListener.selectedIndex,uploadClickListener.secondIndex);
    uploadClickListener.activity.photoPopup.dismiss();
  }

  @Override
  public void onPickFailed(int i, List<String> list) {
    Log.e("failed==", list.toString() + "");
    uploadClickListener.activity.photoPopup.dismiss();
  }
}
