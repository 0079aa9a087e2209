/*
 * Handles the reply to an address update request. Status 0 shows a success toast and closes the
 * edit screen. A non-zero status or a failed request shows an error alert titled with the network
 * error string.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

class EditAddressCallback implements ApiRequest.RequestCallback {

    final AddressEditActivity activity;

    EditAddressCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                // The status value is read with ValueUtils.toInt, so it may arrive as a number or
                // as text in the JSON.
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    this.activity.showSafeToast("修改地址成功");
                    this.activity.finish();
                } else {
                    this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.network_error),
                            request.getMessage());
                }
            } catch (Exception e) {
                // Parsing errors are only printed, so no alert is shown and the screen stays open.
                e.printStackTrace();
            }
        } else {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.network_error), request.getMessage());
        }

    }
}
