/*
 * Signed request for the latest journey, posted to BASE_URL + "getLatestJourneyV3". It notifies
 * the listener after success or failure handling; the retry override only delegates.
 */
package com.evvirix.journey.request;

import com.evvirix.journey.payload.JsonSection;
import com.evvirix.journey.util.ApiUtil;

public class LatestJourneyRequest extends SignedJourneyRequest {
    public LatestJourneyRequest(JsonSection builder) {
        super(builder);
        setUrl(ApiUtil.BASE_URL + "getLatestJourney");
    }

    @Override
    public void resetStatus(int retryNo) {
        super.resetStatus(retryNo);
    }

    @Override
    public void handleSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.handleSuccess(statusCode, headers, responseBody);
        // The base class fills json and the error fields before this listener call.
        notifyListener();
    }

    @Override
    public void handleFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] rawErrorBody, Throwable error) {
        super.handleFailure(statusCode, headers, rawErrorBody, error);
        notifyListener();
    }

}
