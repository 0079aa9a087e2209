/*
 * Completion handler for the journey explanation request. It hides the loading dialog first, on
 * every path. Then, on status 0, it loads the image at data.url into the screen's content image
 * using the screen's image options.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

class JourneyExplainCallback implements ApiRequest.RequestCallback {
    final JourneyExplainActivity activity;

    JourneyExplainCallback(JourneyExplainActivity journeyExplainActivity) {
        activity = journeyExplainActivity;
    }

    @Override
    public void requestFinished(ApiRequest message) {
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(message)) {
            try {
                if (message.getStatus() == 0) {
                    // A missing data object or url throws a JSON exception, which is only logged,
                    // so the image stays as it was and no alert is shown.
                    org.xutils.x.image().bind(this.activity.contentImage, message.getResponseJson().getJSONObject("data").getString("url"), this.activity.imageOptions);
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), message.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // On a transport failure the screen is finished first, and the alert is raised after
            // that.
            this.activity.finish();
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), message.getMessage());
        }
    }
}
