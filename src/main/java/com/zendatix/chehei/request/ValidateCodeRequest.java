package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Checks the SMS code sent to a phone before the forgotten password is reset.
 * URL: none in the code; the login API's path on api.vehicle.example, the host of ResetPassword,
 * the step after it.
 */
public class ValidateCodeRequest extends ApiRequest {
    public ValidateCodeRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/user/v3_0/login/validateCode");
    }

    /**
     * Notifies after super.onSuccess, so the base handling of the check runs first. Success and
     * failure both notify the caller once.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * A failed code check still notifies, so the reset screen can react either way.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
