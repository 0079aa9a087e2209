/*
 * Issues an oil-card deletion to one fixed endpoint using the given model. After either outcome,
 * ApiRequest handles the response before the callback is notified.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class DeleteOilCard extends ApiRequest {
    public DeleteOilCard(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/user/v3_0/ordinaryOil/deleteOilCard");
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
        super.onSuccess(statusCode,headers, responseBodyBytes);
        notifyCallback();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // The failure path mirrors success: base handling first, then notifyCallback, so callers
        // are notified even when the deletion fails.
        super.onFailure(statusCode, headers, responseBody,error);
        notifyCallback();
    }
}
