/*
 * Handles the reply to a password change: on success with status 0 it shows a toast and logs the
 * user out so they sign in again with the new password, otherwise it shows an error alert with the
 * request's message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;

class PasswordChangeCallback implements ApiRequest.RequestCallback {
    final ModifyPasswordActivity activity;

    PasswordChangeCallback(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest apiRequest) {
        // Dismissed before any branch, so the dialog closes on success, error and parse failure
        // alike.
        this.activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(apiRequest)) {
            try {
                // A reply without "status" throws JSONException here, which is only printed, so
                // the user sees no alert.
                if (ValueUtils.toInt(apiRequest.getResponseJson().get("status")) == 0) {
                    this.activity.showSafeToast("密码已更新成功，请重新登录");
                    this.activity.logout();
                } else {
                    this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), apiRequest.getMessage());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), apiRequest.getMessage());
        }
    }
}
