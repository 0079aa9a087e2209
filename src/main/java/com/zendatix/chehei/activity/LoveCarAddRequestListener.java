/*
 * Handles the server reply to adding a car, hiding the loading dialog before anything else. On a
 * passing check with status 0 it marks the user as having a car and closes the add screen; in
 * bind-device mode it first opens the scanner with the new car id. Any other outcome shows an
 * error alert with the server message.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.StringUtils;

class LoveCarAddRequestListener implements ApiRequest.RequestCallback {
	final LoveCarAddActivity activity;

	LoveCarAddRequestListener(LoveCarAddActivity loveCarAddActivity) {
		super();
		this.activity = loveCarAddActivity;
	}

	@Override
	public void requestFinished(ApiRequest request) {
		activity.dismissTransparentLoadingDialog();
		if (StringUtils.isSuccess(request)) {
			try {
				if (request.getStatus() == 0) {
					UserModel.getInstance().setIdentifyCar("1");
					if (activity.bindDeviceMode) {
						// getJSONObject throws if data is missing; the catch below then only
						// prints the trace, so the screen stays open with no alert.
						String carId = request.getResponseJson().getJSONObject("data").optString("carId");
						if (!StringUtils.isEmpty(carId)) {
							Intent intent = new Intent(activity, CodeScanActivity.class);
							intent.putExtra("carId", carId);
							activity.startActivity(intent);
						}
						// The add screen closes even when no carId came back, in which case the
						// scanner is simply skipped.
						activity.finish();
					} else {
						activity.finish();
					}
				} else {
					// The request passed isSuccess but returned a non-zero status, so the server
					// message is shown as-is.
					activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error), request.getMessage());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error), request.getMessage());
		}
	}
}
