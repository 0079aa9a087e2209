/*
 * Finishes OilCardEditActivity when the delete request comes back with status zero. Any other
 * status, or a request that StringUtils.isSuccess rejects, shows the default error alert with the
 * server message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

class DeleteOilCardCallback implements ApiRequest.RequestCallback {
    final OilCardEditActivity oilCardEditActivity;

    DeleteOilCardCallback(OilCardEditActivity oilCardEditActivity) {
        this.oilCardEditActivity = oilCardEditActivity;
    }

    @Override
    public void requestFinished(ApiRequest carRequest) {
        // Dismissed before any branch so the loading dialog closes whether or not the delete
        // succeeded.
        oilCardEditActivity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(carRequest)) {
            try {
                // JSONObject.get throws when "status" is missing; that lands in the catch below,
                // which only prints the trace, so the screen stays open and no alert is shown.
                if (ValueUtils.toInt(carRequest.getResponseJson().get("status")) == 0) {
                    oilCardEditActivity.finish();
                } else {
                    // Error
                    oilCardEditActivity.errorAlert(SDApplication.getAppContext().getString(R.string.error_default), carRequest.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Error
            oilCardEditActivity.errorAlert(SDApplication.getAppContext().getString(R.string.error_default), carRequest.getMessage());
        }
    }
}
