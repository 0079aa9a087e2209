/*
 * Handles the reply to the verification code request on ForgetPasswordActivity. Status 0 shows a
 * toast naming the number now in phoneEdit; any other result shows the standard error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SmsCodeCallback implements ApiRequest.RequestCallback {

    final ForgetPasswordActivity activity;

    SmsCodeCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (!StringUtils.isSuccess(request)) {
            String sessionInvalidReason = SDApplication.getAppContext().getString(R.string.default_version_alert_title);
            activity.errorAlert(sessionInvalidReason, request.getMessage());
            return;
        }
        // Starts at -1, so a reply whose "status" cannot be read ends in the error alert, not the
        // success toast.
        int returnCode = -1;
        try {
            JSONObject respose = request.getResponseJson();
            returnCode = ValueUtils.toInt(respose.get("status"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (returnCode == 0) {
            // The number is read from the field when the reply arrives, so an edit made in the
            // meantime shows in the toast.
            activity.showSafeToast("验证码已发送到手机 " + activity.phoneEdit.getText().toString());
        } else {
            String sessionInvalidReason = SDApplication.getAppContext().getString(R.string.default_version_alert_title);
            activity.errorAlert(sessionInvalidReason, request.getMessage());
        }
    }
}
