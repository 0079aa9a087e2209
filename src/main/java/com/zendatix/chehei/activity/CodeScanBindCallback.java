/*
 * Handles the reply to a device bind request from the code scan screen. With status 0 and
 * non-empty data it reads deviceId, and an empty id only shows a toast. A present id either calls
 * loadBindStatus, when realNameStatus is "1", or opens BacrodeSucceedActivity with device_type "2"
 * and closes the scanner. Other statuses and failed requests show a server error alert, and the
 * loading dialog is dismissed at the end.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class CodeScanBindCallback implements ApiRequest.RequestCallback {

    final CodeScanActivity activity;

    CodeScanBindCallback(CodeScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {

            try {
                int status = ValueUtils.toInt(request.getResponseJson().get("status"));

                if (status == 0) {

                    JSONObject subObject = request.getResponseJson().getJSONObject("data");

                    // Empty bind data shows an error, closes the loading dialog and returns.
                    if (subObject == null || subObject.length() == 0) {
                        activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), "服务器返回绑定信息异常！");
                        activity.dismissTransparentLoadingDialog();
                        return;
                    }

                    // The value is turned into a string by ValueUtils.toStringOrEmpty and tested
                    // with StringUtils.isEmpty; an empty id counts as a failed bind.
                    String deviceId = ValueUtils.toStringOrEmpty(subObject.get("deviceId"));

                    if (StringUtils.isEmpty(deviceId)) {
                        activity.showSafeToast("绑定异常");

                    } else {
                        // A missing realNameStatus defaults to "0", which takes the success-page
                        // branch.
                        String realNameStatus = subObject.optString("realNameStatus", "0");

                        if (realNameStatus.equals("1")) {
                            // With "1" the activity stays open, and loadBindStatus is called
                            // instead of leaving the screen.
                            activity.loadBindStatus();

                        } else {
                            // 跳转到绑定成功页面
                            Intent intent = new Intent(activity, BacrodeSucceedActivity.class);
                            intent.putExtra("device_type", "2");
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }

                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
        }

        // Every path reaches this line except the empty-data return, which closes the dialog
        // itself; a caught exception also falls through to here.
        activity.dismissTransparentLoadingDialog();
    }
}
