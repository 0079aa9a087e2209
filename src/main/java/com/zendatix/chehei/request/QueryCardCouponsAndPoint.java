/*
 * Queries coupons and points from a fixed user endpoint with the given model. It reports the
 * result, whether success or failure, via notifyCallback once the base class has handled it.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class QueryCardCouponsAndPoint extends ApiRequest {
    public QueryCardCouponsAndPoint(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/user/v3_1/crazyOil/queryCardCouponsAndPoint");
    }

    @Override
    public void onRetry(int retryNo) {
        // A retry adds no behaviour of its own, and notifyCallback is not called here; it runs
        // only in onSuccess and onFailure.
        super.onRetry(retryNo);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
        super.onSuccess(statusCode, headers, responseBodyBytes);
        notifyCallback();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
