package com.zendatix.chehei.Common.customize;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Brings the fling's steps (sent from its timer thread) to the main thread: 1000 redraws the
 * wheel, 3000 (the fling stopped) settles it on a text.
 */
final class WheelHandler extends Handler {
    final WheelView wheel;

    WheelHandler(WheelView wheel) {
        // On the main looper, since the fling timer's thread has none and views are touched only
        // on the main thread.
        super(Looper.getMainLooper());
        this.wheel = wheel;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000) {
            // Clamped before redrawing, so a fling stops at the ends of a wheel that does not go
            // round.
            wheel.clamp();
            wheel.invalidate();
        } else if (msg.what == 3000) {
            wheel.settle();
        }
    }
}
