/*
 * Turns a fling velocity into shrinking scroll steps for a WheelView. Each timer run adds a tenth
 * of the remaining distance, at least one pixel, to totalScrollY and posts message 1000. Once the
 * distance is zero it stops the wheel and posts 3000.
 */
package com.zendatix.chehei.Common.customize;

import java.util.TimerTask;

/**
 * 惯性滚动的TimeTask
 */
final class FlingScrollTask extends TimerTask {

    final WheelView wheel;
    int step;       //滚动步长(由于是惯性滚动，step将从大递减到1)
    int remaining;  //剩余滚动的位移量（单位：px）
    int initialVelocity;

    FlingScrollTask(WheelView wheel, int velocity) {
        this.wheel = wheel;
        this.initialVelocity = velocity;
        remaining = Integer.MAX_VALUE;//用最大值标记尚未初始化
        step = 0;
    }

    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) remaining = initialVelocity;
        // Example: 250 gives steps 25, 22, 20; at remaining 9 the truncated 0.9 becomes 1, so
        // remaining lands exactly on 0.
        step = (int) (remaining * 0.10F);

        if (step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        if (Math.abs(remaining) <= 0) {
            this.wheel.stopScroll();
            this.wheel.handler.sendEmptyMessage(3000);
        } else {
            this.wheel.totalScrollY += step;
            this.wheel.handler.sendEmptyMessage(1000);
            remaining -= step;
        }
    }
}
