package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Lists the devices recommended for binding (data[]: name, img, point, price, productId).
 * URL: none in the code; a hardware path on server.example, the host of removeDevice.
 */
public class HardwareAdvRequest extends ApiRequest {
    public HardwareAdvRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/device/v3_0/hardware/getHardwareAdv");
    }

    /**
     * The callback runs after the base class has handled the reply. Success and failure both end
     * in exactly one notification.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * Failure notifies as well, so a caller waiting for the device list hears back.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
