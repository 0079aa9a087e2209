package com.zendatix.chehei.activity;

import android.os.Looper;

import java.util.TimerTask;

/**
 * Fires once when automatic recognition has read no licence for a while and suggests manual
 * shooting; the timer runs it off the main thread, so it first moves itself onto it.
 */
class LoveCarVLSlowHintTask extends TimerTask {

    final LoveCarVLCardActivity activity;

    LoveCarVLSlowHintTask(LoveCarVLCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reposts itself; the second run is on the main thread and may touch the view.
            activity.runOnUiThread(this);
            return;
        }
        // Only automatic mode gets the hint, since manual users already press the shutter.
        if (!activity.manualMode) {
            activity.hintTextView.setText("识别时间较长，可切换为手动拍照识别");
        }
    }
}
