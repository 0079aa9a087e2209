/*
 * Sends a password-reset request built from the model to a fixed login endpoint. Both outcomes go
 * through ApiRequest first and then trigger notifyCallback.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class ResetPassword extends ApiRequest {
    public ResetPassword(BaseRequestModel model) {
        super(model);
        // This request is not marked for signing, and the URL is the only setting this class adds
        // to the base request.
        setUrl("https://api.vehicle.example/pjms/user/v3_0/login/resetPassword");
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
        super.onFailure(statusCode, headers, responseBody,error);
        notifyCallback();
    }
}
