/*
 * Shows a driving score and its parts on the score explanation screen. On status 0 it copies seven
 * part scores from "data" into the activity, each defaulting to 100. It then clamps the total
 * "scr" for display, sets the summary text and finally calls populateChart. Empty data, other
 * statuses, JSON errors and failed requests show an error alert, and the loading dialog is
 * dismissed both at the start and at the end.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PingJiaCodeExplainCallback implements ApiRequest.RequestCallback {

    final PingJiaCodeExplainActivity activity;

    PingJiaCodeExplainCallback(PingJiaCodeExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Dismissing first covers the early return for empty data, which never reaches the final
        // dismissal.
        activity.dismissTransparentLoadingDialog();

        if (StringUtils.isSuccess(request)) {

            try {
                int status = ValueUtils.toInt(request.getResponseJson().get("status"));

                if (status == 0) {
                    JSONObject dataObject = request.getResponseJson().getJSONObject("data");
                    if (dataObject == null || dataObject.length() == 0) {
                        activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), "服务器返回数据异常");
                        return;
                    }

                    // A missing total counts as 100.
                    int scrScore = dataObject.optInt("scr", 100);

                    activity.speedScore = dataObject.optInt("aelScr", 100);
                    activity.brakeScore = dataObject.optInt("delScr", 100);
                    activity.mileageScore = dataObject.optInt("spdScr", 100);
                    activity.environmentScore = dataObject.optInt("disScr", 100);
                    activity.fatigueScore = dataObject.optInt("durScr", 100);
                    activity.timeScore = dataObject.optInt("ngtScr", 100);
                    activity.accelerationScore = dataObject.optInt("araScr", 100);

                    dataObject.optBoolean("flag", false);

                    // A missing scrDes falls back to a message saying the score will come once
                    // trips are recorded.
                    String scoreDesc = dataObject.optString("scrDes", "待记录到您的行程后将为您评估");

                    /**
                     * 如果分数不在0到100之间，则显示图片并将分数记为0
                     */
                    if (scrScore < 0 || scrScore > 100) {
                        activity.headerImageView.setVisibility(View.VISIBLE);

                        // For example, a total of 120 or -1 shows the header image and a label of
                        // "0", while 0 and 100 pass unchanged.
                        scrScore = 0;
                    }

                    activity.scoreLabelView.setText(""+scrScore);
                    activity.summaryView.setText(scoreDesc);

                    // This call comes after every score field is assigned, so the chart is built
                    // from this reply's values.
                    activity.populateChart();

                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
                }

            } catch (JSONException je) {
                // A JSONException puts its own message in the alert instead of the request's.
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), je.getLocalizedMessage());
            }

        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
        }

        activity.dismissTransparentLoadingDialog();
    }
}
