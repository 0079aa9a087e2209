/*
 * Builds a signed request for a fixed order endpoint from the given model. After the base class
 * handles either a success or a failure response, it notifies the callback.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class AddFkOilOrder extends ApiRequest {
    public AddFkOilOrder(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/emall/v3_0/crazyOil/addFkOilOrder");
        // Flags the request for signing. Among the requests shown, only this one,
        // QueryFkOilBaseInfo and QueryUserFkOilStatus set this flag.
        setNeedSignature(true);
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
        notifyCallback();
    }
}
