/*
 * Handles the journey detail response for JourneyPath2thActivity. On success with status 0 it
 * stores the journey id and shows the risk score and event counts. It then picks which panels and
 * buttons to show from the score and statusType, and starts DrawJourneyRunnable on a new thread.
 * Any other outcome, or any exception, shows an error alert, and the loading dialog is closed on
 * every path.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.evvirix.journey.http.bean.JourneyDetailsModel;

import org.json.JSONObject;

class JourneyRequestCallback implements ApiRequest.RequestCallback {
        final JourneyPath2thActivity activity;

        JourneyRequestCallback(JourneyPath2thActivity _activity) {
            this.activity = _activity;
        }

        @Override
        public void requestFinished(ApiRequest apiRequestquest) {
            if (StringUtils.isSuccess(apiRequestquest)) {
                try {
                    if (apiRequestquest.getResponseJson().getInt("status") == 0) {
                        // The value is thrown away, but getString throws if transMode is missing,
                        // which sends the whole response to the error alert.
                        apiRequestquest.getResponseJson().getString("transMode");
                        activity.journeyId = apiRequestquest.getResponseJson().getString("jnyId");
                        // A missing statusType counts as 1 and a missing riskScore as 0.
                        int statusType = apiRequestquest.getResponseJson().optInt("statusType", 1);
                        activity.pendingIndex = apiRequestquest.getResponseJson().optInt("riskScore");
                        // Worked example: riskScore -1 with statusType 0 shows "?", hides the
                        // header, shows detailPanel and hides the summary button. riskScore 0
                        // shows "0" with the header, but neither the summary panel nor the button.
                        if (activity.pendingIndex >= 0) {
                            activity.titleText.setText(activity.pendingIndex + "");
                            activity.eventText.setText(activity.pendingIndex + "");
                            activity.headerView.setVisibility(View.VISIBLE);
                        } else {
                            activity.titleText.setText("?");
                            activity.eventText.setText("?");
                            activity.headerView.setVisibility(View.GONE);
                        }
                        if (activity.pendingIndex > 0) {
                            activity.summaryPanel.setVisibility(View.VISIBLE);
                        }
                        JSONObject json = apiRequestquest.getResponseJson().getJSONObject("journey");
                        activity.journeyDetails = new JourneyDetailsModel();
                        activity.journeyDetails.populateFromJSON(json);
                        activity.eventCountText.setText(activity.journeyDetails.accelCount + "");
                        activity.warningText.setText(activity.journeyDetails.decelCount + "");
                        activity.scoreText.setText(activity.journeyDetails.swerveCount + "");
                        activity.speedLimitText.setText(activity.journeyDetails.overSpeedCount + "");
                        // Read straight from the raw journey JSON rather than from the model, and
                        // defaults to 0 when absent.
                        int laneChangeCount = json.optInt("laneChangeCount");
                        activity.tipText.setText(laneChangeCount + "");
                        //大约卡路里
                        activity.statusText.setText(activity.journeyDetails.calCnt + "");
                        if (activity.pendingIndex > 0 && statusType == 0) {
                            activity.showSummaryButton.setVisibility(View.VISIBLE);
                        } else {
                            activity.showSummaryButton.setVisibility(View.GONE);
                        }
                        if (activity.pendingIndex < 0 && statusType == 0) {
                            activity.detailPanel.setVisibility(View.VISIBLE);
                        }
                        if (activity.pendingIndex < 0 && statusType == 1) {
                            //反馈成功
                            activity.showSafeToast("反馈成功");
                        }

                        // Started only after every field above is set, so the runnable sees the
                        // filled-in journeyDetails.
                        new Thread(new DrawJourneyRunnable(this)).start();
                    } else {
                        activity.errorAlert(SDApplication.getAppContext().getString(R.string.check_name), apiRequestquest.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.check_name), apiRequestquest.getMessage());
                }
            } else {
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.check_name), apiRequestquest.getMessage());
            }
            // Runs after both branches, so the loading dialog closes whether the request
            // succeeded, failed or threw.
            activity.dismissTransparentLoadingDialog();

        }
    }
