/*
 * On click, replaces the activity's resultHandler with a new ImagePicker, starts a camera capture
 * and sets an UploadCardToastCallback that carries this position, where 0 selects the positive
 * slot and any other value the negative one.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.view.View;

import com.zendatix.chehei.util.ImagePicker;

class UploadCardCaptureClickListener implements View.OnClickListener {
  final Upload_Card_Activity activity;
  final int position;

  UploadCardCaptureClickListener(Upload_Card_Activity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    activity.resultHandler = new ImagePicker(activity);
    activity.resultHandler.takePhoto();
    activity.resultHandler.setImagePickListener(new UploadCardToastCallback(this));
  }
}
