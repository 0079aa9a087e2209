/*
 * Completion handler for the journey score request. On status 0 it reads data.score into the
 * activity's pendingIndex and shows it in the title and event texts. It then shows the summary
 * panel and hides the detail panel and the show-summary button. A nonzero status, a transport
 * failure and a JSON error each end in a tips alert.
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

class JourneyScoreCallback implements ApiRequest.RequestCallback {
    final JourneyPath2thActivity activity;

    JourneyScoreCallback(JourneyPath2thActivity journeyPath2thActivity) {
        activity = journeyPath2thActivity;
    }

    @Override
    public void requestFinished(ApiRequest apiRequest) {
        if (StringUtils.isSuccess(apiRequest)) {
            try {
                if (ValueUtils.toInt(apiRequest.getResponseJson().get("status")) == 0) {
                    JSONObject data = apiRequest.getResponseJson().getJSONObject("data");
                    // optInt yields 0 when score is absent or not numeric, so a missing score
                    // follows the zero path below.
                    activity.pendingIndex = data.optInt("score");
                    if (activity.pendingIndex >= 0) {
                        activity.titleText.setText("" + activity.pendingIndex);
                        activity.eventText.setText("" + activity.pendingIndex);
                        activity.headerView.setVisibility(View.VISIBLE);
                    } else {
                        activity.titleText.setText("?");
                        activity.eventText.setText("?");
                        activity.headerView.setVisibility(View.GONE);
                    }
                    activity.summaryPanel.setVisibility(View.VISIBLE);
                    activity.detailPanel.setVisibility(View.GONE);
                    activity.showSummaryButton.setVisibility(View.GONE);
                    // A score of 0 passes the check above, so the header is shown with "0", but it
                    // fails this one. For example, 85 keeps the summary panel visible, while 0 or
                    // -1 hide it again and show the feedback toast.
                    if (activity.pendingIndex > 0) {
                        activity.summaryPanel.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        activity.summaryPanel.setVisibility(View.GONE);
                        activity.showSafeToast("反馈成功");
                        return;
                    }
                }
                // This is reached only when the status is not 0, since both success branches
                // return.
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), apiRequest.getMessage());
            } catch (JSONException e) {
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), e.getLocalizedMessage());
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), apiRequest.getMessage());
        }
    }
}
