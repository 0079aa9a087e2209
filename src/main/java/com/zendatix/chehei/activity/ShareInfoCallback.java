/*
 * Reads the share settings for the web page: when the reply says sharing is on, it copies title,
 * description, image URL and link into the activity and shows the share button.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONObject;

class ShareInfoCallback implements ApiRequest.RequestCallback {
    final WebViewHaveHeadActivity activity;

    ShareInfoCallback(WebViewHaveHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest apiRequest) {
        // Dismissed before checking the reply, so the dialog closes on every outcome.
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(apiRequest)) {
            try {
                // Failures and nonzero statuses leave the share fields untouched, hide nothing and
                // show no alert.
                if (apiRequest.getStatus() == 0) {
                    JSONObject jsonObject = apiRequest.getResponseJson().getJSONObject("data");
                    // optInt gives 0 when "isShared" is missing, which leaves sharing off.
                    activity.shareScene = jsonObject.optInt("isShared");
                    if (activity.shareScene == 1) {
                        // optJSONObject returns null when "imageInfo" is missing; the next line
                        // then throws and the catch only prints it.
                        JSONObject imageInfo = jsonObject.optJSONObject("imageInfo");
                        // optString returns an empty string for missing keys, so absent fields
                        // become empty rather than null.
                        activity.shareTitle = imageInfo.optString("activeName");
                        activity.shareDescription = imageInfo.optString("comments");
                        activity.shareImageUrl = imageInfo.optString("urlImg");
                        activity.shareUrl = imageInfo.optString("urlParam");
                        activity.shareButton.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
