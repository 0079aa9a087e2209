/*
 * Checks a payment result at a fixed endpoint from the given model. Each response goes to
 * ApiRequest, and notifyCallback then runs on both success and failure.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class QueryFkOilPaySuccess extends ApiRequest {
    public QueryFkOilPaySuccess(BaseRequestModel model) {
        super(model);
        // Unlike the order and status requests beside it, this one does not call setNeedSignature.
        setUrl("https://api.vehicle.example/pjms/emall/v3_0/crazyOil/queryFkOilPaySuccess");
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
