/*
 * Turns the reply to a card activation request into UI for CardActivationActivity. Failures show
 * an error alert titled with the app name. A positive rankAdd shows a success toast and then
 * leaves through the activity's back button.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ApiRequest.RequestCallback;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CardActivationCallback implements RequestCallback
{
	final CardActivationActivity activity;

	CardActivationCallback(CardActivationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void requestFinished(ApiRequest request)
	{
		try {
			// A missing status reads as -1, so it fails the same way as any non-zero code.
			if (!(request.getResponseJson().optInt("status", -1) == 0)) {

				activity.errorAlert(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
				return;
			}
			// A missing or non-object data field throws JSONException, and the catch turns that
			// into the same alert.
			JSONObject data = request.getResponseJson().getJSONObject("data");
			if (data==null || data.length() == 0) {
				activity.errorAlert(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
				return;
			}
			int num= ValueUtils.toInt(data.get("rankAdd"));
			// A zero or negative rankAdd gives no message and leaves the screen open.
			if(num > 0) {
				activity.showSafeToast("兑换成功，请在我的卡券中查看");;
				activity.backButton.performClick();
			}
		}
		catch (JSONException e) {
			activity.errorAlert(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
		}
	}
}
