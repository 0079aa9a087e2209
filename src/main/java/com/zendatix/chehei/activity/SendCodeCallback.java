/*
 * Handles the reply to a code-sending request: a successful request with status 0 toasts that the
 * code went to the number in phoneInput, while any other status or an unsuccessful request shows
 * an error alert carrying the request's message.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;

class SendCodeCallback implements ApiRequest.RequestCallback{
	final BundlingPhoneNoActivity activity;
	SendCodeCallback(BundlingPhoneNoActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void requestFinished(ApiRequest request) {
		if(StringUtils.isSuccess(request)){
			// Starts at -1 so a status that fails to parse falls into the default error branch.
			int status = -1;
			try {
				status = ValueUtils.toInt(request.getResponseJson().get("status"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			switch(status){
			case 0:{
				activity.showSafeToast("验证码已发送到手机 " + activity.phoneInput.getText().toString());
				break;
			}
			default:{
				activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_title), request.getMessage());
			}
			}
		}else{
			activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_title), request.getMessage());
		}
	}
}
