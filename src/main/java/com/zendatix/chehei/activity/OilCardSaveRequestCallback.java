/*
 * Handles the reply to a save request from OilCardEditActivity, separately from the edit reply.
 * After the loading dialog is dismissed, status 0 closes the screen. A nonzero status, or a
 * request StringUtils.isSuccess rejects, shows errorAlert with the request's message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

class OilCardSaveRequestCallback implements ApiRequest.RequestCallback {

    final OilCardEditActivity activity;

    OilCardSaveRequestCallback(OilCardEditActivity act){
        this.activity = act;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Dismissed first, so every outcome below, including a caught exception, leaves no loading
        // dialog.
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request) == true) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    activity.finish();

                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_tip),request.getMessage());
                }
            } catch (Exception e) {
                // A missing status key ends here, leaving the screen open with no alert.
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_tip),request.getMessage());
        }
    }
}
