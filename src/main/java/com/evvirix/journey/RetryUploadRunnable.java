/*
 * Posted after a failed upload; reprocesses the service's whole upload queue, not just the payload
 * that failed.
 */
package com.evvirix.journey;

import com.evvirix.journey.utils.SdkLogger;

class RetryUploadRunnable implements Runnable {
    final UploadErrorListener outer;

    RetryUploadRunnable(UploadErrorListener listener) {
        this.outer = listener;
    }

    @Override
    public void run() {
        SdkLogger.log("HandleJourneyService", "upload journey failed, reTry ! ");
        outer.service.processQueue();
    }
}
