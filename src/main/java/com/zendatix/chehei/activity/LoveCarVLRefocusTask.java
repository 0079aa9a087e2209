package com.zendatix.chehei.activity;

import android.os.Looper;

import java.util.TimerTask;

/**
 * Refocuses the licence scanner's camera (one without continuous focus) between shots; the timer
 * runs it off the main thread, so it first moves itself onto it.
 */
class LoveCarVLRefocusTask extends TimerTask {

    final LoveCarVLCardActivity activity;

    LoveCarVLRefocusTask(LoveCarVLCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reposts itself. The second run sees the main looper and does the work.
            activity.runOnUiThread(this);
            return;
        }
        // Checked on the main thread, so a released camera or a shot in progress skips the
        // refocus.
        if (activity.camera != null && !activity.capturing) {
            activity.camera.autoFocus(null);
        }
    }
}
