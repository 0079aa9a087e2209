/*
 * Handles a camera capture result for Upload_Card_Activity. It sends the file to the positive slot
 * for position 0 and to the negative slot otherwise, where Glide shows it and uploadImage receives
 * it with that position. On failure it logs the error code and shows a short toast. The popup is
 * dismissed either way.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.util.ImagePicker;

import java.io.File;
import java.util.List;

class UploadCardToastCallback implements ImagePicker.ImagePickListener {
  final UploadCardCaptureClickListener holder;

  UploadCardToastCallback(UploadCardCaptureClickListener holder) {
    this.holder = holder;
  }

  @Override
  public void onImagePicked(boolean success, File outFile, Uri filePath) {
    Log.e("outFile==", outFile.getPath());
    Log.e("filePath==", filePath.getPath());

    // The path from filePath goes into the URL field, while outFile is what gets displayed and
    // uploaded.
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
  public void onPickFailed(int i, List<String> strings) {
    Log.e("errorCode==", i+"");
    Toast.makeText(holder.activity.mContext,"上传失败请稍后再试", Toast.LENGTH_SHORT).show();
    holder.activity.popupWindow.dismiss();
  }
}
