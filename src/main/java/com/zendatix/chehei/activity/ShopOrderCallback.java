/*
 * Handles the reply to placing a shop order: on success it opens the order list screen and closes
 * the address screen, otherwise it shows an error alert.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

class ShopOrderCallback implements ApiRequest.RequestCallback {
    final ShopAddressActivity activity;

    ShopOrderCallback(ShopAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest apiRequest) {
        if (!StringUtils.isSuccess(apiRequest)) {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), apiRequest.getMessage());
        } else {
            try {
                // A missing "success" key throws and is only printed, so neither an alert nor
                // navigation happens.
                if (!apiRequest.getResponseJson().getBoolean("success")) {
                    this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.request_error_title), apiRequest.getMessage());
                } else {
                    Intent intent = new Intent(this.activity, ShopOrderActivity.class);
                    this.activity.startActivity(intent);
                    // Finishing after starting ShopOrderActivity removes the address screen from
                    // the back stack, so Back does not return to it.
                    this.activity.finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
