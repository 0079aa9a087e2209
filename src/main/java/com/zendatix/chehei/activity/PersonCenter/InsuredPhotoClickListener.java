/*
 * Click listener bound to one file and index that hands both to one of two upload methods on the
 * activity, picked by mode.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;

import java.io.File;

class InsuredPhotoClickListener implements View.OnClickListener {
    final InsuredInfoActivity activity;
    final int mode;
    final File file;
    final int index;

    InsuredPhotoClickListener(InsuredInfoActivity activity, int mode, File file, int index) {
        this.activity = activity;
        this.mode = mode;
        this.file = file;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Only mode 1 uploads through uploadCheckImage. Any other value, such as 0 or 2, uploads
        // through uploadPhotoImage.
        if (mode == 1) {
            activity.uploadCheckImage(file, index);
        } else {
            activity.uploadPhotoImage(file, index);

        }
    }
}
