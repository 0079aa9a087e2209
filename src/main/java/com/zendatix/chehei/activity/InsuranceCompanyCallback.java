/*
 * Handles the reply to an insurance company request. It hides the loading dialog, and on a status
 * of 0 builds a plan page link from the activity's token, account, city, company, order number and
 * selected tab, then opens it in a headerless web view. Any other status or a failed request shows
 * an error alert.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class InsuranceCompanyCallback implements ApiRequest.RequestCallback {
	final CarInsuranceCompanyActivity activity;
	
	InsuranceCompanyCallback(CarInsuranceCompanyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void requestFinished(ApiRequest request) {
		// Dismissed before any check, so the loading dialog closes on every path, failures
		// included.
		activity.dismissTransparentLoadingDialog();
		if(StringUtils.isSuccess(request)) {
			try {
				JSONObject bean = request.getResponseJson();
				if (ValueUtils.toInt(bean.get("status")) == 0) {
					String baseUrl = "https://service.example/pjms/";
					// Removing the trailing path segment leaves the site root, and the plan page
					// route and its query are appended to that.
					String coverLink = baseUrl.replace("pjms/", "");
					coverLink = coverLink+ "pingjia_app/dist/index.html#/main/plan?" +
							"token="+activity.token+
							"&accountId="+activity.accountId+
							"&cityCode="+activity.cityCode +
							"&companyId="+activity.orgCode+
							"&orderNo="+activity.orderNo+
							"&planCode="+activity.selectedTab;
					Intent intent = new Intent(activity, WebViewNoHeadActivity.class);
					// The web view screen reads the full link from the linkUrl extra.
					intent.putExtra("linkUrl", coverLink);
					activity.startActivity(intent);
				} else {
					activity.errorAlert(SDApplication.getAppContext().getString(
							R.string.title_err_info), request.getMessage());
				}
			} catch (Exception e) {
				// JSON errors are only logged, so the user sees no alert in that case.
				e.printStackTrace();
			}
		} else {
			activity.errorAlert(SDApplication.getAppContext().getString(
					R.string.title_err_info), request.getMessage());
		}
	}
}
