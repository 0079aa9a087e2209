/*
 * Closes the card scanning screen after releasing what it holds: the recognition kernel, the timer
 * and its task, and the camera.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class LoveCarVLCardCloseListener implements View.OnClickListener {

    final LoveCarVLCardActivity activity;

    LoveCarVLCardCloseListener(LoveCarVLCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.vlKernel != null) {
            activity.vlKernel.VLKernalUnInit();
            activity.vlKernel = null;
        }
        // The timers are cancelled only when a camera exists. Any exception during release is
        // dropped, so finish always runs.
        try {
            if (activity.camera != null) {
                if (null != activity.timer) {
                    activity.timer.cancel();
                    activity.timer = null;
                }
                if (null != activity.timerTask) {
                    activity.timerTask.cancel();
                    activity.timerTask = null;
                }
                // The preview callback is cleared before stopPreview so that no frame is delivered
                // while the camera is being released.
                activity.camera.setPreviewCallback(null);
                activity.camera.stopPreview();
                activity.camera.release();
                activity.camera = null;
            }
        } catch (Exception ex) {
        }

        activity.finish();

    }
}
