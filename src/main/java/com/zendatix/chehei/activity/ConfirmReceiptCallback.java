/*
 * Handles the response to a request sent from ShopOrderActivity. When StringUtils.isSuccess
 * accepts the request and its status is zero, the orders are reloaded; any other outcome shows the
 * default error alert with the request's message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

class ConfirmReceiptCallback implements ApiRequest.RequestCallback {
    final ShopOrderActivity shopOrderActivity;

    ConfirmReceiptCallback(ShopOrderActivity shopOrderActivity) {
        this.shopOrderActivity = shopOrderActivity;
    }

    @Override
    public void requestFinished(ApiRequest carRequest) {
        // Dismissed first so the loading dialog closes on every path, including the alert and
        // exception paths.
        shopOrderActivity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(carRequest)) {
            try {
                if (carRequest.getStatus() == 0) {
                    shopOrderActivity.loadOrders();
                } else {
                    shopOrderActivity.errorAlert(SDApplication.getAppContext().getString(R.string.error_default), carRequest.getMessage());
                }
            } catch (Exception e) {
                // An exception from loadOrders is only printed, so no alert appears and the order
                // list stays as it was.
                e.printStackTrace();
            }
        } else {
            shopOrderActivity.errorAlert(SDApplication.getAppContext().getString(R.string.error_default), carRequest.getMessage());
        }
    }
}
