/*
 * Handles the reply to an address save request. A status of 0 shows a success toast and closes the
 * editor, while any other status, or a failed request, shows a server error alert with the
 * request's message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

class AddressEditSaveCallback implements ApiRequest.RequestCallback {

    final AddressEditActivity activity;

    AddressEditSaveCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                // An exception while reading the JSON or converting the status is only printed, so
                // the editor stays open and no alert is shown.
                int status = ValueUtils.toInt(request.getResponseJson().get("status"));

                if (status == 0) {
                    activity.showSafeToast("保存地址成功");
                    activity.finish();

                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
        }
    }
}
