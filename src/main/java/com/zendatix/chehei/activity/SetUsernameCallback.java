/*
 * Handles the reply to a username change. It closes the loading dialog first, then shows a success
 * toast on status 0 or an alert with the server message otherwise.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;

class SetUsernameCallback implements ApiRequest.RequestCallback {

    final UserSettingActivity activity;

    SetUsernameCallback(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) throws JSONException {
        this.activity.dismissTransparentLoadingDialog();
        // A failed request shows nothing beyond closing the dialog.
        if (StringUtils.isSuccess(request)) {
            // A missing or unreadable status makes get throw JSONException, which this method
            // passes to its caller.
            if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                this.activity.showSafeToast("用户名设置成功");
            } else {
                this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.network_error), "用户名上传失败，" + request.getMessage());
            }
        }

    }
}
