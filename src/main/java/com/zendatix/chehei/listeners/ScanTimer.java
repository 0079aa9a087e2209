/*
 * Countdown timer whose ticks do nothing; when the full time runs out it logs, asks the given
 * central service to start a Bluetooth scan, then starts that service's journey timer.
 */
package com.zendatix.chehei.listeners;

import android.os.CountDownTimer;

import com.zendatix.chehei.util.FileLogger;

class ScanTimer extends CountDownTimer {

    final CentralService centralService;

    /**
     * Both durations are in milliseconds, as CountDownTimer expects.
     */
    ScanTimer(final CentralService centralService, final long time, final long countDownInterval) {
        super(time, countDownInterval);
        this.centralService = centralService;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        // 开始扫描
        FileLogger.log("CentralService", "scan bluetooth timer");
        centralService.startBluetoothScan();
        FileLogger.log("CentralService", "start scan");

        centralService.journeyTimer.start();// 开始计时
    }

}
