/*
 * Plays a beep as the camera shutter fires. The ToneGenerator is created on the system stream at
 * maximum volume on first use and is then cached on the activity for later shots.
 */
package com.zendatix.chehei.activity;

import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;

class ShutterSoundCallback implements Camera.ShutterCallback {
    final LoveCarVLCardActivity activity;

    ShutterSoundCallback(final LoveCarVLCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShutter() {
        // Any failure, such as the ToneGenerator constructor throwing, is only printed and does
        // not propagate out of the shutter callback.
        try {
            if (activity.toneGenerator == null)
                activity.toneGenerator = new ToneGenerator(
                        AudioManager.STREAM_SYSTEM,
                        ToneGenerator.MAX_VOLUME);
            activity.toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
