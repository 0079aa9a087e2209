/*
 * Click handler that starts camera capture on InsuredInfoActivity for the view and index pair
 * fixed at construction.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import com.zendatix.chehei.util.ImagePicker;

class InsuredInfoUploadClickListener implements View.OnClickListener {
    final InsuredInfoActivity activity;
    final View view;
    final int selectedIndex;
    final int secondIndex;

    InsuredInfoUploadClickListener(InsuredInfoActivity insuredInfoActivity, View view , int index , int secondIndex) {
        activity = insuredInfoActivity;
        this.view = view;
        selectedIndex = index;
        this.secondIndex = secondIndex;
    }

    @Override
    public void onClick(View view) {
        // A fresh ImagePicker replaces the activity's activityResultHandler on every click, so the
        // activity keeps only the picker from the latest click.
        activity.activityResultHandler = new ImagePicker( activity);
        activity.activityResultHandler.takePhoto();
        // The callback is built with this listener, which carries the view, selectedIndex and
        // secondIndex captured at construction.
        activity.activityResultHandler.setImagePickListener(new InsuredInfoPhotoCallback(this));
    }
}
