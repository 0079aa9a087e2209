/*
 * Requests base information from a fixed endpoint with signing turned on. After ApiRequest handles
 * the response on either path, it notifies the callback.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class QueryFkOilBaseInfo extends ApiRequest {
    public QueryFkOilBaseInfo(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/emall/v3_0/crazyOil/queryFkOilBaseInfo");
        // The signing flag is set in the constructor, so it is in place before any send.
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
