/*
 * Handles the response of a vehicle violation list request for MotorViolationActivity. It ends the
 * pull-refresh when the request was a refresh, dismisses the loading dialog, and fills or hides
 * the summary from the carList array.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.ViolationBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import java.text.DateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class MotorViolationCallback implements ApiRequest.RequestCallback
{
	final MotorViolationActivity activity;
	private boolean needShowLoading;

	/**
	 * b is true for pull-to-refresh requests; only then is the refresh indicator completed with
	 * the current date and time.
	 */
	MotorViolationCallback(MotorViolationActivity activity, boolean b) {
		this.activity = activity;
		this.needShowLoading = b;
	}

	@Override
	public void requestFinished(ApiRequest ar)
	{
		if (this.needShowLoading) {
			activity.refreshLayout.onComplete(DateFormat.getDateTimeInstance().format(new Date()));
		}
		activity.dismissTransparentLoadingDialog();
		if (StringUtils.isSuccess(ar)) {
			try {
				// A successful request with a non-zero status changes nothing on screen.
				if (ar.getStatus() == 0) {
					JSONObject data = ar.getResponseJson().getJSONObject("data");
					JSONArray list = data.optJSONArray("carList");
					// A non-empty carList replaces violations entirely. An empty one shows the
					// empty layout and leaves the old list in place.
					if (list.length() != 0) {
						activity.summaryLayout.setVisibility(View.VISIBLE);
						activity.emptyLayout.setVisibility(View.GONE);
						activity.violations.clear();
						for (int i = 0; i < list.length(); i++) {
							JSONObject obj = list.getJSONObject(i);
							ViolationBean vBean = new ViolationBean();
							// optString gives an empty string for a missing key, and isHaveIllegal
							// defaults to 0.
							vBean.carNo = obj.optString("carNo");
							vBean.carId = obj.optString("carId");
							vBean.money = obj.optString("fine");
							vBean.point = obj.optString("point");
							vBean.untreatedNum = obj.optString("untreatedNum");
							vBean.isHaveIllegal = obj.optInt("isHaveIllegal", 0);
							activity.violations.add(vBean);
						}
						activity.violationAdapter.setViolations(activity.violations);
						activity.violationAdapter.notifyDataSetChanged();

					} else {
						activity.summaryLayout.setVisibility(View.GONE);
						activity.emptyLayout.setVisibility(View.VISIBLE);
					}
				}
			} catch (Exception e) {
				// A parse failure is printed and leaves the views as they were.
				e.printStackTrace();
			}
		} else {
			activity.errorAlert(SDApplication.getAppContext().getString(R.string.titleAlert), ar.getMessage());
		}
	}
}
