/*
 * Signed request for the journey list, posted to BASE_URL + "getJourneyListV3". Both outcomes
 * notify the listener after the base handler has stored the status and any parsed body.
 */
package com.evvirix.journey.request;

import com.evvirix.journey.payload.JsonSection;
import com.evvirix.journey.util.ApiUtil;

public class JourneyListRequest extends SignedJourneyRequest {
    public JourneyListRequest(JsonSection builder) {
        super(builder);
        setUrl(ApiUtil.BASE_URL + "getJourneyList");
    }

    @Override
    public void resetStatus(int retryNo) {
        super.resetStatus(retryNo);
    }

    @Override
    public void handleSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.handleSuccess(statusCode, headers, responseBody);
        // Parsing and error fields are set by the base call first, so the listener reads this
        // response's values.
        notifyListener();
    }

    @Override
    public void handleFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] rawErrorBody, Throwable error) {
        super.handleFailure(statusCode, headers, rawErrorBody, error);
        notifyListener();
    }

}
