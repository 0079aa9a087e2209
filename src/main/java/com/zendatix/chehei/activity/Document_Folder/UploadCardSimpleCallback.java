/*
 * Handles a gallery pick result for Upload_Card_Activity: the picked file is shown, uploaded, and
 * its path stored in the slot chosen by the listener's position. A failure is only logged. Both
 * outcomes dismiss the activity's popupWindow.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.util.ImagePicker;

import java.io.File;
import java.util.List;

class UploadCardSimpleCallback implements ImagePicker.ImagePickListener {
  final UploadCardPickClickListener holder;

  UploadCardSimpleCallback(UploadCardPickClickListener holder) {
    this.holder = holder;
  }

  @Override
  public void onImagePicked(boolean success, File outFile, Uri filePath) {
    // Position 0 fills positiveUrl and picPositive; any other value, for example 1, fills
    // negativeUrl and picNegative.
    if(holder.position == 0){
      holder.activity.positiveUrl = filePath.getPath();
      Glide.with(holder.activity).load(outFile).into(holder.activity.picPositive);
      holder.activity.uploadImage(outFile, holder.position);
    } else {
      holder.activity.negativeUrl = filePath.getPath();
      holder.activity.uploadImage(outFile, holder.position);
      Glide.with(holder.activity).load(outFile).into(holder.activity.picNegative);
    }
    holder.activity.popupWindow.dismiss();
  }

  @Override
  public void onPickFailed(int i, List<String> list) {
    Log.e("failed==", list.toString());
    holder.activity.popupWindow.dismiss();
  }
}
