/*
 * Reports the wheel's selected position and item to its onItemSelectedListener, skipping negative
 * positions and repeats of the position last reported.
 */
package com.zendatix.chehei.Common.customize;

/**
 * 通知当前item选定的回调
 */
final class WheelSelectionNotifier implements Runnable {

    /**
     * Starting at -1 means the first non-negative selection is always reported.
     */
    public int lastPosition = -1;

    final WheelView wheel;

    WheelSelectionNotifier(WheelView wheel) {
        this.wheel = wheel;
    }

    @Override
    public final void run() {
        if (this.wheel.getSelectedPosition() < 0) {
            return;
        } else if (this.wheel.getSelectedPosition() == lastPosition) {
            return;
        } else {
            lastPosition = this.wheel.getSelectedPosition();
            this.wheel.onItemSelectedListener.onItemSelected(this.wheel.getSelectedPosition(), this.wheel.getSelectedItem());
        }
    }
}
