/*
 * Reads share details for WebViewShareActivity from a reply, after dismissing its loading dialog.
 * A failed request, a non-zero status or an isShared value other than 1 returns silently and
 * leaves the share fields unchanged.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ApiRequest.RequestCallback;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONObject;

class WebViewShareRequestCallback implements RequestCallback
{

	final WebViewShareActivity owner;

	WebViewShareRequestCallback(WebViewShareActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void requestFinished(ApiRequest request)
	{
		owner.dismissTransparentLoadingDialog();
		if (!(StringUtils.isSuccess(request))) {
			return;
		}
		try {
			if (!(request.getStatus() == 0)) {
				return;
			}
			JSONObject data = request.getResponseJson().getJSONObject("data");
			if(data.optInt("isShared") != 1){//判断活动是否正在分享
				return;
			}
			// optJSONObject returns null when imageInfo is missing. The exception that follows is
			// caught below, so none of the four fields is set.
			JSONObject imageInfo =data.optJSONObject("imageInfo");
			owner.shareTitle = imageInfo.optString("activeName");
			owner.shareContent = imageInfo.optString("comments");
			owner.imageUrl = imageInfo.optString("urlImg");
			owner.narrowImageUrl = imageInfo.optString("urlParam");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
