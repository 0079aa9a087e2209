/*
 * Handles the response to the first step of password recovery on ForgetPasswordActivity. A zero
 * status swaps the find-password layout for the set-password layout and retitles the screen. Any
 * other outcome shows the server message. The loading dialog is dismissed on every path.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;

class ForgetPasswordStepCallback implements ApiRequest.RequestCallback {
    final ForgetPasswordActivity activity;

    ForgetPasswordStepCallback(final ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                int status = ValueUtils.toInt(request.getResponseJson().get(
                        "status"));
                if (status != 0) {
                    activity.errorAlert(SDApplication.getAppContext()
                            .getString(R.string.string_message), request
                            .getMessage());
                    // The dialog is dismissed here because the return below skips the dismiss at
                    // the end of the method.
                    activity.dismissTransparentLoadingDialog();
                    return;
                }
                activity.findPasswordLayout.setVisibility(View.GONE);
                activity.setPasswordLayout.setVisibility(View.VISIBLE);
                // The new title means "set password", matching the layout that was just made
                // visible.
                activity.titleText
                        .setText("设置密码");
            } catch (final JSONException e) {
                // A JSON error, such as a missing status key, is shown as an alert, while any
                // other exception is only printed. Both paths fall through to the final dismiss.
                activity.errorAlert(SDApplication.getAppContext().getString(
                        R.string.string_message), request.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(
                    R.string.string_message), request.getMessage());
        }
        activity.dismissTransparentLoadingDialog();
    }
}
