/*
 * Points an ApiRequest at a fixed first-screen image endpoint. Once the base class has processed
 * the response, it notifies the callback on both success and failure.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class AdvImage extends ApiRequest {

    public AdvImage(BaseRequestModel model) {

        super(model);
        setUrl("https://api.vehicle.example/pjms/user/v3_0/firstScreen/advImage");
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
        // Base handling comes before notifyCallback, so the callback is told only after the base
        // class has dealt with the response.
        super.onSuccess(statusCode, headers, responseBodyBytes);
        notifyCallback();
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody,error);
        notifyCallback();
    }
}
