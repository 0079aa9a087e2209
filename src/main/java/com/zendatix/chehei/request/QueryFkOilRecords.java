/*
 * Retrieves records from a fixed endpoint for the given model. It signals completion through
 * notifyCallback after ApiRequest handles a success or a failure.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class QueryFkOilRecords extends ApiRequest{
    public QueryFkOilRecords(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/emall/v3_0/crazyOil/queryFkOilRecords");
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
        // Notification happens on failure as well, so a listener cannot treat being called as
        // proof of success.
        notifyCallback();
    }
}
