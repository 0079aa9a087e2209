package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Activates a rank card by its cardToken (data.rankAdd).
 * URL: none in the code; a user_point path on api.example, beside the screen's point history.
 */
public class ActivateRankCardRequest extends ApiRequest {
    public ActivateRankCardRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://api.example/pjms/user/user_point/v4_0/activateRankCard");
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        // super runs first, so whatever it takes from the reply is in place before the caller is
        // told.
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // Failure notifies the caller too, so a waiting screen hears back either way.
        notifyCallback();
    }
}
