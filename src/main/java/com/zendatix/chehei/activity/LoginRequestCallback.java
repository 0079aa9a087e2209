/*
 * Reacts to the login request. A response status of zero sends the user to the main screen through
 * goToMain; any other status, or a request that StringUtils.isSuccess rejects, shows the default
 * error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;

class LoginRequestCallback implements ApiRequest.RequestCallback {

    final Login loginActivity;

    LoginRequestCallback(Login loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void requestFinished(final ApiRequest carRequest) {

        if (StringUtils.isSuccess(carRequest)) {

            try {
                if (ValueUtils.toInt(carRequest.getResponseJson().get("status")) == 0) {
                    //跳转到主页
                    loginActivity.goToMain();
                } else {
                    // Error
                    loginActivity.errorAlert(SDApplication.getAppContext().getString(R.string.error_default), carRequest.getMessage());
                }
            } catch (final JSONException e) {
                // A missing "status" key ends up here; the trace is printed, and no alert or
                // navigation follows.
                e.printStackTrace();
            }
        } else {
            // error
            loginActivity.errorAlert(SDApplication.getAppContext().getString(R.string.error_default), carRequest.getMessage());
        }

        // Runs last, after goToMain or the alert has been called, so the loading dialog closes on
        // every path, including this catch.
        loginActivity.dismissTransparentLoadingDialog();
    }
}
