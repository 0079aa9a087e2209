package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Sets the user's portrait to an uploaded image (imageName).
 * URL: the path ApiService.updatePortrait declares, on server.example, the personalCenter host.
 */
public class UpdatePortraitRequest extends ApiRequest {
    public UpdatePortraitRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/user/v3_0/personalCenter/updateUserPortrait");
    }

    /**
     * The callback runs after the base class has handled the reply. Success and failure both
     * notify the caller once.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * Failure notifies too, so a screen waiting on the portrait change is told it ended.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
