package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Fetches the user's details (data.nickName, identify, isBind).
 * URL: none in the code; a personalCenter path on server.example, the host of getHistorySysMsg.
 */
public class UserDetailsRequest extends ApiRequest {
    public UserDetailsRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/user/v3_0/personalCenter/getUserDetails");
    }

    /**
     * Notifies after super.onSuccess, so the base handling of the details reply runs first.
     * Success and failure both notify.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * A failed details request still notifies, so the caller hears back either way.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
