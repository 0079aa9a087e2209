/*
 * Handles the reply to the verification-code SMS request made by Login. On status 0 it toasts the
 * number the code was sent to; otherwise it shows the server message in an alert. No loading
 * dialog is dismissed here, because sendVerifyCode shows none.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;

class SendCodeCallback2 implements ApiRequest.RequestCallback {
    final Login login;

    SendCodeCallback2(Login login) {
        this.login = login;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            // -1 is the fallback when "status" is missing, which sends a missing field to the
            // error alert instead of the success toast.
            int status = -1;
            try {
                status = ValueUtils.toInt(request.getResponseJson().get("status"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (status == 0) {
                login.showSafeToast("验证码已发送到手机 " + login.phoneInput.getText().toString());
            } else{
                login.errorAlert(SDApplication.getAppContext().getString(R.string.warm_tips), request.getMessage());
            }
        } else {
            login.errorAlert(SDApplication.getAppContext().getString(R.string.warm_tips), request.getMessage());
        }
    }
}
