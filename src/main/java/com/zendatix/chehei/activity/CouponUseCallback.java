/*
 * Checks the reply to a coupon use request and alerts only on failure; a "status" of 0 leaves the
 * screen unchanged.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class CouponUseCallback implements ApiRequest.RequestCallback {

    final CouponDetailsActivity activity;

    CouponUseCallback(CouponDetailsActivity activity) {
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
            // Any non-zero status alerts with the request's message, not with text from the JSON
            // body. A reply with no readable "status" throws, and the catch only prints it, so
            // nothing is shown.
            if (result != 0) {
                String sessionInvalidReason = SDApplication.getAppContext().getString(R.string.default_version_alert_title);
                activity.errorAlert(sessionInvalidReason, response.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
