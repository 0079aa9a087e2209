/*
 * Signed request for the journey-advice endpoint. Because SignedJourneyRequest.setUrl appends
 * "V3", the posted address is BASE_URL + "getJourneyAdviceV3"; the retry hook only delegates.
 */
package com.evvirix.journey.request;

import com.evvirix.journey.payload.JsonSection;
import com.evvirix.journey.util.ApiUtil;

/**
 * Get the advice for a journey
 */

public class JourneyAdviceRequest extends SignedJourneyRequest {
    public JourneyAdviceRequest(JsonSection builder) {
        super(builder);
        setUrl(ApiUtil.BASE_URL + "getJourneyAdvice");
    }

    @Override
    public void resetStatus(int retryNo) {
        super.resetStatus(retryNo);
    }

    @Override
    public void handleSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.handleSuccess(statusCode, headers, responseBody);
        // Runs after the base handler, so the listener sees json, errorCode and errorDescription
        // already filled from this response.
        notifyListener();
    }

    @Override
    public void handleFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] rawErrorBody, Throwable error) {
        super.handleFailure(statusCode, headers, rawErrorBody, error);
        notifyListener();
    }

}
