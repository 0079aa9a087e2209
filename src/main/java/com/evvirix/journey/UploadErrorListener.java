/*
 * Handles every completed upload of one queued JourneyPayload, not only failures. When the server
 * answered, the payload leaves the queue; otherwise a retry is scheduled with a growing delay. The
 * delay is stored on the service, so all pending uploads share it.
 */
package com.evvirix.journey;

import com.evvirix.journey.request.GzipJourneyRequest;
import com.evvirix.journey.util.ApiUtil;
import com.evvirix.journey.payload.JourneyPayload;
import com.evvirix.journey.utils.SdkLogger;

class UploadErrorListener implements GzipJourneyRequest.Listener {

    final HandleJourneyService service;
    final JourneyPayload request;

    UploadErrorListener(HandleJourneyService service, JourneyPayload request) {
        this.service = service;
        this.request = request;
    }

    @Override
    public void onRequestComplete(GzipJourneyRequest request) {

        SdkLogger.log("HandleJourneyService", "upload journey error code == " + request.getErrorCode());
        SdkLogger.log("HandleJourneyService", "upload journey error msg == " + request.getErrorDescription());
        SdkLogger.log("HandleJourneyService", "http status code == " + request.getStatusCode());

        // Request bodies are logged only when the base URL is not that host.
        if (!ApiUtil.BASE_URL.contains("api.drivescore.example")) {
            SdkLogger.log("HandleJourneyService", "request.getJSONBody() == " + request.getRequestJson().toString());
        }

        if (ApiUtil.isSuccess(request)) {
            // A server answer with a non-zero error code is removed from the queue without a
            // retry.
            if (request.getErrorCode() == 0) {
                service.removeFromQueue(this.request);
                service.refreshDataTimer.start();
                SdkLogger.log("HandleJourneyService", "upload journey success ! ");
            } else {
                service.removeFromQueue(this.request);
                SdkLogger.log("HandleJourneyService", "upload journey failed ! remove !");
            }
            service.CURRENT_RETRY_DELAY = 0;
        } else {
            SdkLogger.log("HandleJourneyService", "network disable ! upload journey failed ! ");
            // The delay grows linearly and resets to 0 after any server answer: with a step of d,
            // three failures in a row wait d, 2d, then 3d.
            service.CURRENT_RETRY_DELAY += service.DELAY_ITEM;
            service.reTryhandler.postDelayed(new RetryUploadRunnable(this), service.CURRENT_RETRY_DELAY);
        }
    }
}
