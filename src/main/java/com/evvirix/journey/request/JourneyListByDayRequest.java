/*
 * Signed request for the by-day journey list. It notifies the listener once the base class has
 * handled a success or failure, and it resets only the status on retry.
 */
package com.evvirix.journey.request;

import com.evvirix.journey.payload.JsonSection;
import com.evvirix.journey.util.ApiUtil;

public class JourneyListByDayRequest extends SignedJourneyRequest {
    public JourneyListByDayRequest(JsonSection builder) {
        super(builder);
        // With the "V3" suffix added by the base setUrl, this posts to BASE_URL +
        // "getJourneyListByDayV3".
        setUrl(ApiUtil.BASE_URL + "getJourneyListByDay");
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
        notifyListener();
    }
}
