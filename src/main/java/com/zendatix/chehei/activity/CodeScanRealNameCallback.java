/*
 * Handles the reply to a real-name check during code scan binding. With status 0 and non-empty
 * data it reads uniRealName. A value of 0 or 3 sends the user to DevicSIMAttestationActivity with
 * that value as the "status" extra. Any other value, including a missing one, opens
 * BacrodeSucceedActivity with device_type "2". Either way the scan screen finishes, and a failed
 * request shows a server error alert.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class CodeScanRealNameCallback implements ApiRequest.RequestCallback
{
    final CodeScanActivity activity;

    CodeScanRealNameCallback(CodeScanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request)
    {
        if (StringUtils.isSuccess(request)) {

            try {
                int status = ValueUtils.toInt(request.getResponseJson().get("status"));

                if (status == 0) {

                    JSONObject subObject = request.getResponseJson().getJSONObject("data");

                    if (subObject == null || subObject.length() == 0) {
                        activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), "服务器返回实名认证信息异常！");
                        return;
                    }

                    // A missing key gives -1, which goes to the success-page branch, as do 1 and
                    // 2.
                    int uniRealNameStatus = subObject.optInt("uniRealName", -1);

                    if (uniRealNameStatus == 0 || uniRealNameStatus == 3) {
                        // 跳转到设备SIM认证页面
                        Intent intent = new Intent(activity, DevicSIMAttestationActivity.class);
                        // The number is passed as a string, so 3 arrives in the next activity as
                        // "3".
                        intent.putExtra("status", String.valueOf(uniRealNameStatus));
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        // 跳转到绑定成功页面
                        Intent intent = new Intent(activity, BacrodeSucceedActivity.class);
                        intent.putExtra("device_type", "2");
                        activity.startActivity(intent);
                        activity.finish();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
        }

        // The loading dialog is closed last, so it stays up until after the next activity has been
        // started.
        activity.dismissTransparentLoadingDialog();
    }
}
