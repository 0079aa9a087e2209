/*
 * Handles the reply to a request made from the oil card history screen: status 0 makes the
 * activity reload its records, while any other status or a failed request shows an error alert
 * with the request's message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

class FKOilCardHistoryCallback implements ApiRequest.RequestCallback {
    final FKOilCardTransactHistoryActivity activity;

    FKOilCardHistoryCallback(FKOilCardTransactHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Dismissed before the checks so the overlay closes on every path.
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                if (request.getStatus() == 0) {
                    // The reply body is not read here; refreshing the list is left to loadRecords.
                    activity.loadRecords();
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
