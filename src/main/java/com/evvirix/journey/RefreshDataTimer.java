/*
 * A one-shot countdown that broadcasts the service's refreshDataIntent when it ends;
 * UploadErrorListener starts it after each upload accepted with error code 0.
 */
package com.evvirix.journey;

import android.os.CountDownTimer;

import com.evvirix.journey.utils.SdkLogger;

class RefreshDataTimer extends CountDownTimer {
    final HandleJourneyService service;

    RefreshDataTimer(HandleJourneyService service, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.service = service;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SdkLogger.log("HandleJourneyService", "RiskRefreshDataMessage_PJ");
        service.sendBroadcast(service.refreshDataIntent);
    }
}
