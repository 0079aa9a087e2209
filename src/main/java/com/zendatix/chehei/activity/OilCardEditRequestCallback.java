/*
 * Handles the reply to an edit request from OilCardEditActivity. After the loading dialog is
 * dismissed, status 0 closes the edit screen. A nonzero status, or a request StringUtils.isSuccess
 * rejects, shows errorAlert with the request's message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

class OilCardEditRequestCallback implements ApiRequest.RequestCallback {
    final OilCardEditActivity activity;

    OilCardEditRequestCallback(OilCardEditActivity act){
        this.activity = act;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Dismissed before any branch, so the dialog is gone even when an exception is caught
        // below.
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request) == true) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    activity.finish();
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_tip),request.getMessage());
                }
            } catch (Exception e) {
                // A missing status key lands here: the edit screen stays open with no alert.
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_tip),request.getMessage());
        }
    }
}
