/*
 * Handles the reply to a car edit request: status 0 closes the screen, while a non-zero status or
 * a failed request shows an error alert carrying the request's message and keeps the screen open.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

class LoveCarEditSubmitCallback implements ApiRequest.RequestCallback {
    final LoveCarEditActivity activity;

    LoveCarEditSubmitCallback(LoveCarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Closed before the checks so the overlay never stays up, even when a JSON error is caught
        // and only printed.
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                if (request.getStatus() == 0) {
                    activity.finish();
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), request.getMessage());
        }
    }
}
