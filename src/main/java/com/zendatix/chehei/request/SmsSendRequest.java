/*
 * Builds an ApiRequest for the smsSend URL from the caller's model. The overrides only chain to
 * the superclass and then fire notifyCallback.
 */
package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class SmsSendRequest extends ApiRequest {
    public SmsSendRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/user/v3_0/login/smsSend");
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        // Handing the response to the superclass first means it is processed before the callback
        // is told the call has finished.
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
