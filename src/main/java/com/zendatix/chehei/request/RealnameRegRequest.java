package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Registers the device SIM under the user's real name (name, ID number, uploaded photos).
 * URL: none in the code; a hardware path on server.example, the host of removeDevice.
 */
public class RealnameRegRequest extends ApiRequest {
    public RealnameRegRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/device/v3_0/hardware/realnameReg");
    }

    /**
     * The callback runs after the base class has handled the registration reply. Success and
     * failure both notify once.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * Failure notifies too, so the caller hears back either way.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
