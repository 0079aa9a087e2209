/*
 * Signed request for the single-journey endpoint, posted to BASE_URL + "getJourneyV3". The
 * listener is notified after both success and failure handling.
 */
package com.evvirix.journey.request;

import com.evvirix.journey.payload.JsonSection;
import com.evvirix.journey.util.ApiUtil;

/**
 * Get a single journey
 */

public class JourneyDetailRequest extends SignedJourneyRequest {
    public JourneyDetailRequest(JsonSection builder) {
        super(builder);
        setUrl(ApiUtil.BASE_URL + "getJourney");
    }

    @Override
    public void resetStatus(int retryNo) {
        super.resetStatus(retryNo);
    }

    @Override
    public void handleSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.handleSuccess(statusCode, headers, responseBody);
        notifyListener();
    }

    @Override
    public void handleFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] rawErrorBody, Throwable error) {
        super.handleFailure(statusCode, headers, rawErrorBody, error);
        // Failure also notifies, and handleFailure does not update json, so the listener should
        // check getStatusCode before relying on getJson.
        notifyListener();
    }

}
