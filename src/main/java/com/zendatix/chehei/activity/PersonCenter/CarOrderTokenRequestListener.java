/*
 * Callback for an ApiRequest that fetches an access token for CarOrderActivity. It dismisses the
 * loading dialog first. A successful request whose JSON status is 0 stores the data object's
 * accessToken string in the activity's selectedStatus field. A non-zero status, a missing data
 * object or a failed request shows an error alert titled with the request_error_title string.
 */
package com.zendatix.chehei.activity.PersonCenter;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class CarOrderTokenRequestListener implements ApiRequest.RequestCallback {
    final CarOrderActivity activity;

    CarOrderTokenRequestListener(CarOrderActivity carOrderActivity) {
        activity = carOrderActivity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                // JSONObject.get throws when the status key is absent; that lands in the catch
                // below, which only prints the stack trace and shows no alert.
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    JSONObject resultJson = request.getResponseJson().optJSONObject("data");
                    if (resultJson != null) {
                        // If data has no accessToken key, optString stores an empty string here.
                        activity.selectedStatus = resultJson.optString("accessToken");
                    } else {
                        activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), "获取accessToken信息异常！");
                    }
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), request.getMessage());
        }
    }
}
