/*
 * Configures an ApiRequest for the queryAllArea URL using the caller's model. The overrides only
 * forward to the superclass and then signal that the call is complete.
 */
package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class AreaQueryRequest extends ApiRequest {
    public AreaQueryRequest(BaseRequestModel model) {
        super(model);
        // The URL is absolute and fixed here, so unlike the Retrofit endpoints it does not go
        // through RetrofitFactory's base URL.
        setUrl("https://server.example/pjms/insure/area/v4_0/queryAllArea");
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
