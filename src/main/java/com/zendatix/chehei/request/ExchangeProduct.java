/*
 * Submits a product exchange built from the model to a fixed shop endpoint. It reports back
 * through notifyCallback after ApiRequest has handled the success or failure.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class ExchangeProduct extends ApiRequest {
    public ExchangeProduct(BaseRequestModel model) {
        super(model);
        // The URL is set right after super(model), before this object can be sent, and no signing
        // flag is added.
        setUrl("https://api.vehicle.example/pjms/shopcenter/exchangeproduct");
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
