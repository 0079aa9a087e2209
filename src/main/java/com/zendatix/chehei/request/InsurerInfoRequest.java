package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Fetches one insurer's offer for the user's city (packages, scores, comments, coupons).
 * URL: none in the code; an insure path on server.example, beside getInsurerList.
 */
public class InsurerInfoRequest extends ApiRequest {
    public InsurerInfoRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/insure/insure/v4_0/getInsurerInfo");
    }

    /**
     * The callback runs after the base class has handled the reply. Both success and failure
     * notify once.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * Failure notifies too, so a screen waiting for the insurer's offer is told either way.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
