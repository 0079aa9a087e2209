/*
 * Handles the reply to a balance request for the home fragment. When the request succeeds with
 * status 0, it shows the usable points and stores them in the user model. Otherwise it shows an
 * error dialog with the request's message.
 */
package com.zendatix.chehei.home;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONObject;

class BalanceRequestCallback implements ApiRequest.RequestCallback {
    final HomeFragment fragment;

    BalanceRequestCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if(StringUtils.isSuccess(request)) {
            try {
                // A JSON status other than 0 counts as failure even when the request itself
                // succeeded, and a missing status or data key throws and is only printed.
                if(request.getResponseJson().getInt("status") == 0) {
                    JSONObject data = request.getResponseJson().getJSONObject("data");
                    // When data has no usablePoint, "0" is shown and saved instead.
                    String usablePoint = data.optString("usablePoint", "0");
                    this.fragment.scoreSummaryView.setText(usablePoint);
                    // The value is set on the shared user model and then saved, so the save must
                    // follow the set for the new value to be persisted.
                    UserModel.getInstance().setUsableIntegral(usablePoint);
                    UserModel.getInstance().save();
                } else {
                    this.fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.error), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.error), request.getMessage());
        }
    }

}
