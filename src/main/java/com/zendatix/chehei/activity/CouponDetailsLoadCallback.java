/*
 * Fills CouponDetailsActivity's share title, description, link and image from the coupon detail
 * reply. A transport failure and a non-zero "status" both show an error alert titled with the
 * default_version_alert_title string and carrying the request's message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class CouponDetailsLoadCallback implements ApiRequest.RequestCallback {

    final CouponDetailsActivity activity;

    CouponDetailsLoadCallback(CouponDetailsActivity activity) {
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
                // getJSONObject throws when "data" is missing or is not an object; the catch only
                // prints it and leaves the share fields unchanged.
                JSONObject data = respose.getJSONObject("data");
                if (data != null) {
                    // optString returns an empty string for a missing key, so absent fields become
                    // empty strings, not null.
                    activity.shareTitle = data.optString("name");
                    activity.shareDescription = data.optString("content");
                    activity.shareUrl = data.optString("redirectUrl");
                    activity.imageUrl = data.optString("thumbnailUrl");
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
