/*
 * Completion handler for the main screen's points request. On status 0 it stores data.usablePoint
 * as the user's usable integral and saves the user model. Other statuses and transport failures
 * raise a tips alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class MainIntegralCallback implements ApiRequest.RequestCallback {
    final MainActivity activity;

    MainIntegralCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void requestFinished(ApiRequest apiRequest) {
        if (StringUtils.isSuccess(apiRequest)) {
            try {
                if (ValueUtils.toInt(apiRequest.getResponseJson().get("status")) == 0) {
                    JSONObject data = apiRequest.getResponseJson().optJSONObject("data");
                    // Missing or non-object data ends the handler quietly: no alert is shown and
                    // the stored value is unchanged.
                    if (data == null) {
                        return;
                    }
                    // An absent usablePoint does not throw here, because optString supplies a
                    // default value that then replaces the stored one.
                    UserModel.getInstance().setUsableIntegral(ValueUtils.toStringOrEmpty(data.optString("usablePoint")));
                    UserModel.getInstance().save();
                    return;
                }
                this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), apiRequest.getMessage());
            } catch (Exception e) {
                // Exceptions, including any thrown by save, are only logged, with no alert.
                e.printStackTrace();
            }
        } else {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), apiRequest.getMessage());
        }
    }
}
