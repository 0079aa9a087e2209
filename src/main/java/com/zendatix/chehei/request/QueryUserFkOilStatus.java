/*
 * Looks up a user's status at a fixed endpoint with signing enabled. After ApiRequest handles the
 * response, both the success and failure paths call notifyCallback.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class QueryUserFkOilStatus extends ApiRequest {
    public QueryUserFkOilStatus(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/emall/v3_0/crazyOil/queryUserFkOilStatus");
        // The request is marked for signing in the constructor, as in AddFkOilOrder and
        // QueryFkOilBaseInfo, so the flag is set before any send.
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
