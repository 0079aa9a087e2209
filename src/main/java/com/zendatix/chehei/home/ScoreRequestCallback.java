/*
 * Handles the driving-score reply for HomeFragment. A request StringUtils.isSuccess rejects, a
 * non-zero status, or any exception shows a message dialog. A good reply stores the score in the
 * static HomeFragment.drivingScore and draws it in the owner's ring and label.
 */
package com.zendatix.chehei.home;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class ScoreRequestCallback implements ApiRequest.RequestCallback {
    final HomeFragment owner;

    ScoreRequestCallback(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void requestFinished(ApiRequest apiRequest) {
        if (StringUtils.isSuccess(apiRequest)) {
            try {
                if (ValueUtils.toInt(apiRequest.getResponseJson().get("status")) != 0) {
                    owner.showMessageDialog(SDApplication.getAppContext().getString(R.string.dialogTitle), apiRequest.getMessage());
                } else {
                    // getJSONObject throws when "data" is missing, which lands in the catch and
                    // shows the exception text. An empty object returns early, leaving the ring
                    // and label unchanged.
                    JSONObject d = apiRequest.getResponseJson().getJSONObject("data");
                    if (d == null) {
                        return;
                    }
                    if (d.length() == 0) {
                        return;
                    }
                    HomeFragment.drivingScore = d.optInt("scr", 0);
                    // The ring gets 0.69 of the score; for example, 80 gives 55.2. A score of 0,
                    // which is also the default when "scr" is absent, shows "暂无" instead of a
                    // number.
                    owner.scoreRingView.setPercent((float) (HomeFragment.drivingScore * 0.69d));
                    owner.emptyView.setText(HomeFragment.drivingScore == 0 ? "暂无" : HomeFragment.drivingScore + "");
                }
            } catch (Exception e) {
                owner.showMessageDialog(SDApplication.getAppContext().getString(R.string.dialogTitle), e.getLocalizedMessage());
            }
        } else {
            owner.showMessageDialog(SDApplication.getAppContext().getString(R.string.dialogTitle), apiRequest.getMessage());
        }
    }
}
