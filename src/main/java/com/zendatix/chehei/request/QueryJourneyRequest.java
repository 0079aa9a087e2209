package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Fetches one journey by its start time (journey, jnyId, transMode, riskScore, ...).
 * URL: none in the code; a driving path on server.example, the host of addScoreFeedback (the same
 * screen).
 */
public class QueryJourneyRequest extends ApiRequest {
    public QueryJourneyRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/driving/v3_1/queryJourney");
    }

    /**
     * The callback runs after the base class has handled the journey reply. Success and failure
     * both notify the caller once.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * Failure notifies as well, so a screen waiting for this journey is told the request ended.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
