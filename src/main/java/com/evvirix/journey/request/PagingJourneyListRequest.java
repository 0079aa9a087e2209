/*
 * Signed request for a paged journey list, posted to BASE_URL + "getPagingJourneyListV3". Success
 * and failure each run the base handler first and then notify the listener.
 */
package com.evvirix.journey.request;

import com.evvirix.journey.payload.JsonSection;
import com.evvirix.journey.util.ApiUtil;

/**
 * Get a paged journey list
 */
public class PagingJourneyListRequest extends SignedJourneyRequest {
    public PagingJourneyListRequest(JsonSection builder) {
        super(builder);
        setUrl(ApiUtil.BASE_URL + "getPagingJourneyList");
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
        // On failure the listener is still called, but only the status code and headers are new;
        // json keeps any earlier value.
        notifyListener();
    }

}
