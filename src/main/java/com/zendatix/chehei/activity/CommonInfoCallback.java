/*
 * Handles the reply that supplies an access token to CarInsuranceCentreActivity. It hides the
 * loading dialog, checks the transport result and the JSON "status", and stores data.accessToken
 * on the activity. Only then does it call loadAllAreas, so area loading runs only after a
 * non-empty token is stored. Every failure branch that shows an alert titles it with the warm_tips
 * string.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class CommonInfoCallback implements ApiRequest.RequestCallback {
    final CarInsuranceCentreActivity activity;

    CommonInfoCallback(CarInsuranceCentreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Dismissed before any branch, so the dialog closes on success, on failure and on the
        // exception path alike.
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                // get throws JSONException when "status" is absent; the catch below only prints
                // it, so no alert is shown and no token is stored.
                int status = ValueUtils.toInt(request.getResponseJson().get("status"));
                if (status == 0) {
                    JSONObject responseJson = request.getResponseJson().optJSONObject("data");
                    if (responseJson != null) {
                        // optString yields an empty string for a missing key, which leads to the
                        // empty-token alert below.
                        activity.accessToken = responseJson.optString("accessToken");
                        if (!StringUtils.isEmpty(activity.accessToken)) {
                            activity.loadAllAreas();
                        } else {
                            activity.errorAlert(SDApplication.getAppContext().getString(R.string.warm_tips),
                                    "获取accessToken信息异常！");
                        }
                    } else {
                        activity.errorAlert(SDApplication.getAppContext().getString(R.string.warm_tips),
                                "获取accessToken信息异常！");
                    }
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.warm_tips), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.warm_tips), request.getMessage());
        }

    }
}
