/*
 * Handles the reply to a logout request. Status 0 calls the shared logout routine. A refusal or a
 * failed request shows an error alert, and the loading dialog is dismissed on every path.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

class LogoutCallback implements ApiRequest.RequestCallback {

    final UserSettingActivity activity;

    LogoutCallback(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    // The loading dialog is dismissed after logout at the end of the method.
                    StringUtils.logout();
                } else {
                    this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.network_error),
                            request.getMessage());
                    // A refusal shows its message and closes the loading dialog.
                    this.activity.dismissTransparentLoadingDialog();
                    return;
                }
            } catch (Exception e) {
                // Exceptions are only printed; control still reaches the dismiss below.
                e.printStackTrace();
            }
        } else {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.network_error), request.getMessage());
        }

        this.activity.dismissTransparentLoadingDialog();
    }
}
