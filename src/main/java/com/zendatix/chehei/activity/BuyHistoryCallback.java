/*
 * Handles the reply to a request made from FKOilBuyHistoryActivity. It closes the loading dialog.
 * If the reply passes StringUtils.isSuccess and has status 0, it reloads the activity's records;
 * otherwise it shows an error alert with the request's message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

class BuyHistoryCallback implements ApiRequest.RequestCallback {
	final FKOilBuyHistoryActivity activity;

	BuyHistoryCallback(final FKOilBuyHistoryActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void requestFinished(final ApiRequest request) {
		activity.dismissTransparentLoadingDialog();
		if (StringUtils.isSuccess(request)) {
			// Exceptions thrown while handling a successful reply are only printed, so the screen
			// stays as it was.
			try {
				if (request.getStatus() != 0) {
					activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_title_error), request.getMessage());
				} else {
					activity.loadRecords();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_title_error),
					request.getMessage());
		}
	}
}
