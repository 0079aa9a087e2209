/*
 * Gzip request fixed to ApiUtil.TELEMETRY_URL. After the base class has stored and parsed the
 * response, it notifies its listener on both success and failure; the retry hook only delegates.
 */
package com.evvirix.journey.request;

import com.evvirix.journey.payload.JsonSection;
import com.evvirix.journey.util.ApiUtil;

public class GzipUrlRequest extends GzipJourneyRequest {
    public GzipUrlRequest(JsonSection builder) {
        super(builder);
        // The gzip setUrl stores the address unchanged, with no suffix added.
        setUrl(ApiUtil.TELEMETRY_URL);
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
