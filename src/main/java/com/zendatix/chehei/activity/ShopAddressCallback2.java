/*
 * Handles the reply to saving a shop address: on success it goes on to exchange the current
 * product with an empty second argument, otherwise it shows an error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

class ShopAddressCallback2 implements ApiRequest.RequestCallback {
    final ShopAddressActivity activity;

    ShopAddressCallback2(ShopAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest apiRequest) {
        if (!StringUtils.isSuccess(apiRequest)) {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), apiRequest.getMessage());
        } else {
            try {
                // getBoolean throws when "success" is missing, which ends in the catch with no
                // alert.
                if (!apiRequest.getResponseJson().getBoolean("success")) {
                    this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), apiRequest.getMessage());
                } else {
                    // Uses the productId already stored on the activity, so it must be set before
                    // this reply arrives.
                    this.activity.exchangeGoods(this.activity.productId, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
