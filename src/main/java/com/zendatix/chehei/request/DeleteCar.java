/*
 * Sends a car-deletion request built from the given model to a fixed user endpoint. Success and
 * failure are each passed to the base handler and then reported through notifyCallback.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class DeleteCar extends ApiRequest {
    public DeleteCar(BaseRequestModel model) {
        super(model);
        // There is no setNeedSignature call here, so the signing flag stays at whatever ApiRequest
        // leaves it as.
        setUrl("https://api.vehicle.example/pjms/user/v3_1/delCar");
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
        super.onSuccess(statusCode,headers, responseBodyBytes);
        notifyCallback();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody,error);
        notifyCallback();
    }
}
