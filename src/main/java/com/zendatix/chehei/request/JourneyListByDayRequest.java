package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Lists the user's journeys by day (journeys, isExample), as the SDK's getJourneyListByDay.
 * URL: none in the code; a driving path on server.example, the host of addScoreFeedback.
 */
public class JourneyListByDayRequest extends ApiRequest {
    public JourneyListByDayRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/driving/v3_1/getJourneyListByDay");
    }

    /**
     * The callback runs after the base handling of the reply. Success and failure both end in one
     * notification to the caller.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * Failure notifies as well, so a screen waiting for the day's journeys hears back.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
