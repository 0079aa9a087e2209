/*
 * Starts a gallery pick through a new ImagePicker stored in the activity's resultHandler,
 * replacing any earlier one; the UploadCardSimpleCallback it registers reads position, 0 for the
 * positive image and anything else for the negative.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import com.zendatix.chehei.util.ImagePicker;

class UploadCardPickClickListener implements View.OnClickListener {
  final Upload_Card_Activity activity;
  final int position;

  UploadCardPickClickListener(Upload_Card_Activity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    activity.resultHandler = new ImagePicker(activity);
    activity.resultHandler.pickFromGallery();
    activity.resultHandler.setImagePickListener(new UploadCardSimpleCallback(this));
  }
}
