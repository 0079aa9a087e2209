/*
 * Asks a fixed endpoint for a car list using the supplied model. After the base handler processes
 * a success or failure response, it notifies the callback.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class QueryIllegalCarList extends ApiRequest{

    public QueryIllegalCarList(BaseRequestModel model)
    {

        super(model);
        setUrl("https://api.vehicle.example/pjms/third/v3_1/queryIllegalCarList");
    }

    @Override
    public void onRetry(int retryNo) {
        // A retry only forwards to the base class, and notification waits for onSuccess or
        // onFailure.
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
