package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Logs that the user opened the app.
 * URL: none in the code; a firstScreen path on api.vehicle.example, beside advImage (both sent
 * by the welcome screen).
 */
public class AddLogRequest extends ApiRequest {
    public AddLogRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/user/v3_0/firstScreen/addLog");
    }

    /**
     * Runs after the base class has handled the reply, so the callback sees that outcome. Success
     * and failure both notify.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * Failure notifies too, so a caller waiting on this log request hears back either way.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
