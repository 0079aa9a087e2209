/*
 * Closes the car edit screen once a request reports status 0.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

class LoveCarEditFinishCallback implements ApiRequest.RequestCallback {
    final LoveCarEditActivity activity;

    LoveCarEditFinishCallback(LoveCarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                // A non-zero status leaves the screen open with no alert, unlike a failed request,
                // which shows one; the loading dialog is closed in every case.
                if (request.getStatus() == 0) {
                    activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), request.getMessage());
        }
    }
}
