/*
 * Passes each fling's vertical velocity to the wheel's startFling and returns true to consume the
 * gesture; horizontal velocity and both events are ignored.
 */
package com.zendatix.chehei.Common.customize;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 手势监听器
 */
final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {

    final WheelView wheel;

    WheelFlingListener(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheel.startFling(velocityY);
        return true;
    }
}
