/*
 * Sends the caller's model through ApiRequest to the delAddressInfo URL and notifies the callback
 * once the call finishes, on success or failure.
 */
package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class DeleteAddressRequest extends ApiRequest {
    public DeleteAddressRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/user/v3_0/find/delAddressInfo");
    }

    @Override
    public void onRetry(int retryNo) {
        // Adds nothing to the superclass retry handling. retryNo is passed through unchanged and
        // no callback is fired here.
        super.onRetry(retryNo);
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
