/*
 * Takes a picture once autofocus succeeds, unless activity.capturing is already set.
 */
package com.zendatix.chehei.activity;

import android.hardware.Camera;

class LoveCarVLFocusCallback implements Camera.AutoFocusCallback {

    final LoveCarVLCardActivity activity;

    LoveCarVLFocusCallback(LoveCarVLCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            // Unlike LoveCarVLPauseFocusCallback, this callback does not set capturing before it
            // shoots.
            if (!activity.capturing) {
                try {
                    activity.camera.takePicture(null, null, activity.pictureCallback);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
