/*
 * Tears down the capture screen after a successful recognition by releasing the camera, cancelling
 * both timers and finishing the activity.
 */
package com.zendatix.chehei.activity;

class LoveCarVLCloseRunnable implements Runnable {

    final LoveCarVLPictureCallback owner;

    LoveCarVLCloseRunnable(LoveCarVLPictureCallback owner) {
        this.owner = owner;
    }
    @Override
    public void run() {
        try {
            // The preview callback is cleared and the preview stopped before release. Setting
            // camera to null afterwards makes LoveCarVLPictureCallback return early for any late
            // picture.
            if (owner.activity.camera != null) {
                owner.activity.camera.setPreviewCallback( null );
                owner.activity.camera.stopPreview();
                owner.activity.camera.release();
                owner.activity.camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timers are cancelled outside the try, so they stop even if releasing the camera
        // throws.
        if (owner.activity.timer != null) {
            owner.activity.timer.cancel();
            owner.activity.timer = null;
        }
        if (owner.activity.delayTimer != null) {
            owner.activity.delayTimer.cancel();
            owner.activity.delayTimer = null;
        }
        owner.activity.finish();
    }
}
