/*
 * Completion handler for a request made by the device-binding screen. When the request succeeds
 * and the JSON status is 0, it finishes the screen. Any other status, or a transport failure,
 * shows the server message in a tips alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

class BindDeviceFinishCallback implements ApiRequest.RequestCallback {
    final BindDeviceActivity activity;

    BindDeviceFinishCallback(BindDeviceActivity bindDeviceActivity) {
        activity = bindDeviceActivity;
    }

    @Override
    public void requestFinished(ApiRequest bindMessage) {
        if (StringUtils.isSuccess(bindMessage)) {
            try {
                if (ValueUtils.toInt(bindMessage.getResponseJson().get("status")) == 0) {
                    this.activity.finish();
                } else {
                    this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), bindMessage.getMessage());
                }
            } catch (Exception e) {
                // A thrown exception is only logged, so no alert appears; control still reaches
                // the dismissal below.
                e.printStackTrace();
            }
        } else {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), bindMessage.getMessage());
        }
        // This runs on every path, including after a caught exception, so the loading overlay
        // never stays up after a reply.
        this.activity.dismissTransparentLoadingDialog();
    }
}
