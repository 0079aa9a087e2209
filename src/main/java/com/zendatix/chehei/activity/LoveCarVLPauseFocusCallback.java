/*
 * Autofocus handler that sets capturing before taking a picture, so repeated focus callbacks
 * cannot start a second shot while one is in progress.
 */
package com.zendatix.chehei.activity;

import android.hardware.Camera;

class LoveCarVLPauseFocusCallback implements Camera.AutoFocusCallback {

    final LoveCarVLCardActivity activity;

    LoveCarVLPauseFocusCallback(LoveCarVLCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            if (!activity.capturing) {
                activity.capturing = true;
                try {
                    activity.camera.takePicture(null, null, activity.pictureCallback);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // Restarts the preview after a failed takePicture. capturing stays true, so
                    // the picture callback or the resume click must clear it before another shot.
                    activity.camera.startPreview();
                }
            }
        }
    }
}
