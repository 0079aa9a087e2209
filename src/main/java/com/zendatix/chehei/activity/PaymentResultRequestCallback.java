/*
 * Handles the first step of the payment result screen. When the request succeeds with status 0 it
 * chains into activity.queryOilPaySuccess for the same order; otherwise it shows a server error
 * alert with the request's message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

class PaymentResultRequestCallback implements ApiRequest.RequestCallback {

    final PaymentResultActivity activity;

    PaymentResultRequestCallback(PaymentResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {

        if (StringUtils.isSuccess(request)) {

            try {
                int status = ValueUtils.toInt(request.getResponseJson().get("status"));

                if (status == 0) {
                    // The follow-up query reads activity.orderId, so that field must already be
                    // set when this reply arrives.
                    activity.queryOilPaySuccess(activity.orderId);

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
