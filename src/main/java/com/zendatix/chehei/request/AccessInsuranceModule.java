/*
 * Configures an ApiRequest for one fixed insurance-access endpoint and relays its outcome. Success
 * and failure both go to the base handler first and then call notifyCallback, so the caller hears
 * back either way.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class AccessInsuranceModule extends ApiRequest {
    public AccessInsuranceModule(BaseRequestModel mode) {
        super(mode);
        setUrl("https://api.vehicle.example/pjms/insure/access/v4_0/accessInsuranceModule");
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
        super.onSuccess(statusCode, headers,responseBodyBytes);
        notifyCallback();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failed call still reaches notifyCallback, so a listener is notified on failure too and
        // cannot treat the notification as success.
        super.onFailure(statusCode, headers, responseBody,error);
        notifyCallback();
    }
}
