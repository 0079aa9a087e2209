/*
 * Image-pick listener that reads the activity, the view and both indexes from the
 * InsuredInfoUploadClickListener2 that created it. A picked file closes the photo popup and is
 * passed, with the stored view and both indexes, to showSamplePopup. A failure logs the code,
 * shows a short upload-failed toast and closes the popup.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.List;

class InsuredInfoUploadCallback implements com.zendatix.chehei.util.ImagePicker.ImagePickListener {
    final InsuredInfoUploadClickListener2 clickListener;

    InsuredInfoUploadCallback(InsuredInfoUploadClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onImagePicked(boolean traceUnSaved, File outFile, Uri outFileUri) {
        this.clickListener.activity.photoPopup.dismiss();
        Log.e("outFile", "" + outFile.toString());
        this.clickListener.activity.showSamplePopup(this.clickListener.view, outFile, this.clickListener.selectedIndex, this.clickListener.secondIndex);
    }

    @Override
    public void onPickFailed(int dataSource, List<String> list) {
        Log.e("errorCode==", "" + dataSource);
        Toast.makeText(this.clickListener.activity.mContext, "上传失败请稍后再试", 0).show();
        this.clickListener.activity.photoPopup.dismiss();
    }
}
