/*
 * Claims points through a fixed user endpoint using the given model. It notifies the callback
 * after the base class has handled either a success or a failure.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class ReceivePoint extends ApiRequest{

    public ReceivePoint(BaseRequestModel model)
    {

        super(model);
        setUrl("https://api.vehicle.example/pjms/user/user_point/v4_0/receivePoint");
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
        super.onFailure(statusCode, headers, responseBody,error);
        // This sends the same notification as success, after the base failure handling runs, so
        // callers must inspect the result themselves.
        notifyCallback();
    }
}
