/*
 * Handles the reply to a user setting update on UserSettingActivity. A transport failure or a
 * non-zero "status" shows an alert titled with the default_version_alert_title string and carrying
 * the request's message. A JSON parse error shows the exception's message instead.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a user setting update; the loading dialog is closed in every case.
 */
class UserSettingRequestCallback implements ApiRequest.RequestCallback {

    final UserSettingActivity activity;

    UserSettingRequestCallback(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // This branch does not return, so control reaches the dismiss call at the end.
        if (!StringUtils.isSuccess(request)) {
            String sessionInvalidReason = SDApplication.getAppContext().getString(R.string.default_version_alert_title);
            activity.errorAlert(sessionInvalidReason, request.getMessage());
        } else {
            try {
                JSONObject respose = request.getResponseJson();
                int result = ValueUtils.toInt(respose.get("status"));
                if (result != 0){
                    String sessionInvalidReason = SDApplication.getAppContext().getString(R.string.default_version_alert_title);
                    // For example, status 3 alerts with the request's message, not with any text
                    // from the JSON body.
                    activity.errorAlert(sessionInvalidReason, request.getMessage());
                    // A non-zero status shows its message and closes the loading dialog.
                    activity.dismissTransparentLoadingDialog();
                    return;
                }
            } catch (JSONException e) {
                // After this alert, control also continues to the final dismiss.
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.default_version_alert_title), e.getLocalizedMessage());
            }
        }
        activity.dismissTransparentLoadingDialog();
    }
}
