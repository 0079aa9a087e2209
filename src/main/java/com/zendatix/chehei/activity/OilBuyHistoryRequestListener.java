/*
 * Receives the result of a request made by OilBuyHistoryActivity, closes its loading dialog, and
 * then either reloads the records or shows the server's message in an error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

class OilBuyHistoryRequestListener implements ApiRequest.RequestCallback {
    final OilBuyHistoryActivity activity;

    OilBuyHistoryRequestListener(OilBuyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Dismissed first, so the loading dialog closes on every outcome, including failures.
        activity.dismissTransparentLoadingDialog();

        if (StringUtils.isSuccess(request)) {
            // An exception raised while handling a successful reply is only printed, so the screen
            // then shows neither a reload nor an alert.
            try {
                // A status of 0 means success and triggers an order refresh; any other code
                // shows the server message.
                if (request.getStatus() != 0) {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_response),
                            request.getMessage());
                } else {
                    activity.loadRecords();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_response),
                    request.getMessage());
        }
    }
}
