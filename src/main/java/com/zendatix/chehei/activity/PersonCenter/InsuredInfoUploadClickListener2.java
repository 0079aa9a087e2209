/*
 * Gallery counterpart of the camera click handler: each click opens the gallery on
 * InsuredInfoActivity through a new ImagePicker.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import com.zendatix.chehei.util.ImagePicker;

class InsuredInfoUploadClickListener2 implements View.OnClickListener {
    final InsuredInfoActivity activity;
    final View view;
    /**
     * Both indexes are passed through unchanged by InsuredInfoUploadCallback to showSamplePopup.
     */
    final int selectedIndex;
    final int secondIndex;

    InsuredInfoUploadClickListener2(InsuredInfoActivity insuredInfoActivity, View view , int index , int secondIndex) {
        activity = insuredInfoActivity;
        this.view = view;
        selectedIndex = index;
        this.secondIndex = secondIndex;
    }

    @Override
    public void onClick(View view) {
        activity.activityResultHandler = new ImagePicker( activity);
        activity.activityResultHandler.pickFromGallery();
        // The listener is attached after pickFromGallery. The callback reads view, selectedIndex
        // and secondIndex back from this object when a file arrives.
        activity.activityResultHandler.setImagePickListener(new InsuredInfoUploadCallback(this));
    }
}
