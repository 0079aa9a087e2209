/*
 * Handles the final password-reset response for ForgetPasswordActivity. A zero status hides the
 * timer and set-password views and shows the success layout. Other statuses, or a failed request,
 * show the server message. The loading dialog is dismissed after every branch.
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

class ForgetPasswordVerifyCallback implements ApiRequest.RequestCallback {
	final ForgetPasswordActivity activity;

	ForgetPasswordVerifyCallback(final ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFinished(final ApiRequest request) {
		if (StringUtils.isSuccess(request)) {
			try {
				final JSONObject response = request.getResponseJson();
				int status = ValueUtils.toInt(response.get("status"));

				if (status == 0) {
					activity.timerView.setVisibility(View.GONE);
					activity.setPasswordLayout.setVisibility(View.GONE);
					activity.successLayout.setVisibility(View.VISIBLE);
					activity.titleText.setText("");
					activity.logoImage.setBackgroundResource(R.drawable.ic_logo);
				} else {
					activity.errorAlert(
							SDApplication.getAppContext().getString(
									R.string.string_message), request.getMessage());
				}
			} catch (final JSONException e) {
				// A JSON error, such as a missing status key, is only printed: the user sees no
				// alert, but the dialog is still dismissed below.
				e.printStackTrace();
			}
		} else {
			activity.errorAlert(
					SDApplication.getAppContext().getString(
							R.string.string_message), request.getMessage());
		}
		
		activity.dismissTransparentLoadingDialog();
	}
}
