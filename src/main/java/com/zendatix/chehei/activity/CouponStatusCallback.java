/*
 * Handles a coupon status reply. On "status" 0 it shows the text from data's "count" field as a
 * toast and closes the screen when "statusType" is 1. Any other outcome shows the standard error
 * alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class CouponStatusCallback implements ApiRequest.RequestCallback {

    final CouponDetailsActivity activity;

    CouponStatusCallback(CouponDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest response) {
        if (!com.zendatix.chehei.util.StringUtils.isSuccess(response)) {
            String sessionInvalidReason = SDApplication.getAppContext().getString(R.string.default_version_alert_title);
            activity.errorAlert(sessionInvalidReason, response.getMessage());
            return;
        }
        try {
            JSONObject respose = response.getResponseJson();
            int result = ValueUtils.toInt(respose.get("status"));
            if (result == 0) {
                JSONObject data = respose.getJSONObject("data");
                // optInt returns 0 when "statusType" is missing, so such a reply only shows the
                // toast and keeps the screen open.
                int type = data.optInt("statusType");
                // The toast text comes from "count", read as a string; a missing key gives an
                // empty toast.
                String toast = data.optString("count");
                activity.showSafeToast(toast);
                if (type == 1) {
                    // For example, statusType 1 shows the toast and finishes; statusType 2 shows
                    // the toast only.
                    activity.finish();
                }
            } else {
                String sessionInvalidReason = SDApplication.getAppContext().getString(R.string.default_version_alert_title);
                activity.errorAlert(sessionInvalidReason, response.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
