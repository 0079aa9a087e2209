/*
 * Points the request at the updateNickName path. Both reply callbacks let ApiRequest handle the
 * reply first and then call notifyCallback, so the caller is told on success and on failure alike.
 */
package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Sets the user's nickname.
 * URL: none in the code; a personalCenter path on server.example, beside updateUserPortrait.
 */
public class UpdateNickNameRequest extends ApiRequest {
    public UpdateNickNameRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/user/v3_0/personalCenter/updateNickName");
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        // Runs after super, so whatever ApiRequest took from the reply is already in place when
        // the callback fires.
        notifyCallback();
    }

    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
