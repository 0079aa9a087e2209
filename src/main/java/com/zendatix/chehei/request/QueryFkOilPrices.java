/*
 * Loads prices from one fixed endpoint using the supplied model. Both completion handlers defer to
 * the base class and then call notifyCallback, so a listener is notified however the call ends.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class QueryFkOilPrices  extends ApiRequest {
    public QueryFkOilPrices(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/emall/v3_0/crazyOil/queryFkOilPrices");
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
        super.onSuccess(statusCode, headers, responseBodyBytes);
        // This runs after super.onSuccess, so the notification follows the base class's handling
        // of the body bytes.
        notifyCallback();
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody,error);
        notifyCallback();
    }
}
