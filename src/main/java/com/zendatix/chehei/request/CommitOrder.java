/*
 * Wraps one order-commit call: the model goes to the base ApiRequest and the endpoint URL is fixed
 * here. Both completion paths hand off to the base handler before calling notifyCallback.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class CommitOrder extends ApiRequest {
    public CommitOrder(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/emall/v3_0/find/commitOrder");
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
        super.onSuccess(statusCode, headers, responseBodyBytes);
        notifyCallback();
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Failure also notifies the callback, after the base failure handling has run.
        super.onFailure(statusCode, headers, responseBody,error);
        notifyCallback();
    }
}
