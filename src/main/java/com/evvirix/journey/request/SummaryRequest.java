/*
 * Signed request for the overall summary, posted to BASE_URL + "getSummaryV3". Both outcomes
 * notify the listener after the base class has stored the result; the retry hook only delegates.
 */
package com.evvirix.journey.request;

import com.evvirix.journey.payload.JsonSection;
import com.evvirix.journey.util.ApiUtil;

/**
 * Get the overall summary
 */

public class SummaryRequest extends SignedJourneyRequest {
    public SummaryRequest(JsonSection builder) {
        super(builder);
        setUrl(ApiUtil.BASE_URL + "getSummary");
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
        // Failure handling does not refresh json, so the listener should check getStatusCode
        // first.
        notifyListener();
    }

}
