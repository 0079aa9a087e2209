package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Logs the user out on the server, which ends the session the secret signs.
 * URL: none in the code; the login API's path (user/v3_0/login/...) on server.example, its host.
 */
public class LogoutRequest extends ApiRequest {
    public LogoutRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/user/v3_0/login/logout");
    }

    /**
     * The callback runs after the base class has handled the logout reply. Success and failure
     * both notify once.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * Failure notifies too, so a caller waiting on logout is told either way.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
