package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Logs in with phone and SMS code, phone and password, or (empty fields) anonymously for the
 * device. The reply's data is encrypted for the channel (CryptoUtils.decrypt).
 * URL: the login path beside smsSend and setPasswordAndNickname on server.example.
 */
public class QuickLoginRequest extends ApiRequest {
    public QuickLoginRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/user/v3_0/login/quickLogin");
    }

    /**
     * Notifies after super.onSuccess, so the base handling of the reply runs before the callback.
     * Failure notifies the same way.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * A failed login still notifies, so the login screen is told the request ended and can react.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
