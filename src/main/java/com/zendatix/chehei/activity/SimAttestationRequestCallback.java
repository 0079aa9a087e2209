/*
 * Handles the server reply to a SIM real-name submission from DevicSIMAttestationActivity. Status
 * 0 opens BacrodeSucceedActivity with device_type "1" and finishes the submitting screen. A
 * non-zero status, an unreadable response or a request that StringUtils.isSuccess rejects shows an
 * alert titled with the submit_failed string. The loading dialog is dismissed on every path.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SimAttestationRequestCallback implements ApiRequest.RequestCallback {

    final DevicSIMAttestationActivity activity;

    SimAttestationRequestCallback(DevicSIMAttestationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest apiRequest) {

        if (StringUtils.isSuccess(apiRequest)) {

            try {
                JSONObject responseJson = apiRequest.getResponseJson();
                // JSONObject.get throws JSONException when "status" is absent, which sends control
                // to the catch branch.
                int status = ValueUtils.toInt(responseJson.get("status"));

                if (status == 0) {
                    Intent intent = new Intent(activity, BacrodeSucceedActivity.class);
                    intent.putExtra("device_type","1");
                    activity.startActivity(intent);
                    // Finishing removes the submission form, so going back from the result screen
                    // skips it.
                    activity.finish();
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.submit_failed), apiRequest.getMessage());
                    // A failed status shows its message and closes the loading dialog.
                    activity.dismissTransparentLoadingDialog();
                    // Returning here skips the dismiss at the end, which this branch has already
                    // done.
                    return;
                }
            } catch (JSONException e) {
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.submit_failed), e.getLocalizedMessage());
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.submit_failed), apiRequest.getMessage());
        }

        // Reached after success, a JSON error, or a failed request.
        activity.dismissTransparentLoadingDialog();
    }
}
