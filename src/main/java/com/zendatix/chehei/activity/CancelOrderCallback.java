/*
 * Handles an order-cancellation response. The loading dialog is closed first, before any branch
 * runs. A zero status reloads the order list. Any other status, or a failed request, shows the
 * request's message in an error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

class CancelOrderCallback implements ApiRequest.RequestCallback {
    final ShopOrderActivity activity;

    CancelOrderCallback(ShopOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        this.activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                // This status comes from request.getStatus(), not from the response JSON.
                int status = request.getStatus();
                if (status == 0) {
                    this.activity.loadOrders();
                }else {
                this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_title), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_title), request.getMessage());

        }
    }
}
