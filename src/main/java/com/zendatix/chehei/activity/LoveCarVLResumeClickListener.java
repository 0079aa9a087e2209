/*
 * Tap handler that resumes scanning: when a camera is open it clears capturing and calls
 * startCamera, printing any exception.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class LoveCarVLResumeClickListener implements View.OnClickListener {

    final LoveCarVLCardActivity activity;

    LoveCarVLResumeClickListener(LoveCarVLCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Once the camera has been released and set to null, the tap does nothing.
        if (activity.camera != null) {
            try {
                activity.capturing = false;
                activity.startCamera();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
