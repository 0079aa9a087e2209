/*
 * Passes the index tapped in ImagePicker's dialog to ImagePicker.choose, where 0 opens the camera
 * and any other index opens the gallery.
 */
package com.zendatix.chehei.util;

import android.content.DialogInterface;

/**
 * The camera-or-gallery choice of ImagePicker.show.
 */
class ImageSourceListener implements DialogInterface.OnClickListener {
    final ImagePicker picker;

    ImageSourceListener(ImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        picker.choose(which);
    }
}
