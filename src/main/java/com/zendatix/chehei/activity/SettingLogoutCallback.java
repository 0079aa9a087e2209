/*
 * Completion handler for the logout request. On status 0 it clears the local user, hides the
 * logout button, starts the anonymous login service and calls disableAutoCheck on the settings
 * screen. A refused request or a transport failure raises a tips alert instead.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.listeners.AnonymLoginService;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

class SettingLogoutCallback implements ApiRequest.RequestCallback {

    final SettingActivity activity;

    SettingLogoutCallback(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void requestFinished(ApiRequest message) {
        if (StringUtils.isSuccess(message)) {
            try {
                if (ValueUtils.toInt(message.getResponseJson().get("status")) == 0) {
                    // Local logout happens only after the server confirms with status 0. On any
                    // other outcome the stored user is kept.
                    UserModel.getInstance().logout();
                    this.activity.logoutButton.setVisibility(View.GONE);
                    this.activity.startService(new Intent(SDApplication.appContext, AnonymLoginService.class));
                    this.activity.disableAutoCheck();
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), message.getMessage());
                    // A server-side refusal returns early, after dismissing the loading dialog.
                    activity.dismissTransparentLoadingDialog();
                    return;
                }
            } catch (Exception e) {
                // An exception is only logged, with no alert. Control then falls through to the
                // dismissal below.
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), message.getMessage());
        }
        // Success, transport failure and a caught exception all end here, so the loading dialog is
        // cleared once on each of those paths.
        activity.dismissTransparentLoadingDialog();
    }
}
