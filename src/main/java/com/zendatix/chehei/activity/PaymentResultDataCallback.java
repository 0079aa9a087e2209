/*
 * Fills the share texts of the payment result screen from the server's summary of a fuel card
 * top-up. With status 0 it reads payAmount, economize and drawNum from "data", keeps oilCardId on
 * the activity and builds the two sentences. Other statuses, or a failed request, show a server
 * error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class PaymentResultDataCallback implements ApiRequest.RequestCallback
{
    final PaymentResultActivity activity;

    PaymentResultDataCallback(PaymentResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request)
    {
        if (StringUtils.isSuccess(request)) {

            // The loading dialog is dismissed here on success and in the else branch on failure.
            activity.dismissTransparentLoadingDialog();

            try {
                int status = ValueUtils.toInt(request.getResponseJson().get("status"));

                if (status == 0) {

                    JSONObject dataObject = request.getResponseJson().getJSONObject("data");

                    if (dataObject != null) {
                        // optString returns "" for an absent key. For example, a reply with
                        // payAmount 100 and economize 5 but no drawNum gives a title with 100 and
                        // 5 and a blank draw count.
                        String payAmount = dataObject.optString("payAmount");
                        String economize = dataObject.optString("economize");
                        String drawNum = dataObject.optString("drawNum");

                        // The id is kept on the activity; the two texts below do not use it.
                        activity.oilCardId = dataObject.optString("oilCardId");

                        activity.shareTitleView.setText("成功为油卡充值"+payAmount+"元，评驾为您节省"+economize+"元");
                        activity.shareContentView.setText("分享可获得1次抽奖机会，您现在还有"+drawNum+"次抽奖机会");
                    }

                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            activity.dismissTransparentLoadingDialog();
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
        }
    }
}
