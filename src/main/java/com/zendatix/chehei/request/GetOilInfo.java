/*
 * Fetches oil information from a fixed endpoint using the supplied model. Both response callbacks
 * delegate to ApiRequest first and then call notifyCallback, so listeners are told of success and
 * failure alike.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class GetOilInfo extends ApiRequest {
    public GetOilInfo(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/emall/v3_0/ordinaryOil/getOilInfo");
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
        // Calling super first keeps the base failure handling ahead of the notification.
        super.onFailure(statusCode, headers, responseBody,error);
        notifyCallback();
    }
}
