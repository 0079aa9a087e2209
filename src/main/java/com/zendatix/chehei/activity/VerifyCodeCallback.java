/*
 * Reports the result of a verification-code request: a toast when the reply's status is 0,
 * otherwise an error alert with the request's message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;

class VerifyCodeCallback implements ApiRequest.RequestCallback {

    final FKOilCardTransactActivity activity;

    VerifyCodeCallback(FKOilCardTransactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            // -1 remains the status when the field cannot be read, e.g. a missing "status" key
            // makes get throw JSONException, so that case ends in the error alert.
            int statusCode = -1;
            try {
                statusCode = ValueUtils.toInt(request.getResponseJson().get("status"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (statusCode == 0) {
                activity.showSafeToast("验证码已发送至您的手机，请注意查收");
            } else {
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.SDPG), request.getMessage());
            }
        } else {
            // A failed request shows the same alert title with the request's message.
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.SDPG), request.getMessage());
        }
    }
}
