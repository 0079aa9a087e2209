/*
 * Refreshes WelcomeActivity's splash event after the welcome-image request. On a "0" status with
 * non-empty data, it copies imageInfo into a new EventBean and saves that bean to a cache file. It
 * then binds the image into splashImage through xUtils and restarts the skip countdown. Any other
 * outcome leaves the running countdown untouched.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.models.EventBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.FileStore;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONObject;
import org.xutils.x;

class WelcomeImageCallback implements ApiRequest.RequestCallback {
	final WelcomeActivity activity;

	WelcomeImageCallback(final WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void requestFinished(final ApiRequest request) {
		if (StringUtils.isSuccess(request)) { // 成功返回
			try {
				// The status is compared as text; a numeric 0 in the JSON also matches, because
				// optString renders it as "0".
				if (!request.getResponseJson().optString("status").equals("0"))
					return;

				final JSONObject data = request.getResponseJson().getJSONObject(
						"data");
				if (data.length() != 0) {
					data.optString("versionNo");

					final JSONObject imageInfo = data
							.getJSONObject("imageInfo");
					activity.eventBean = new EventBean();
					activity.eventBean.activeName = imageInfo.optString("activeName");
					activity.eventBean.urlImg = imageInfo.optString("urlImg");
					activity.eventBean.urlType = imageInfo.optString("urlType");
					activity.eventBean.urlParam = imageInfo.optString("urlParam");

					FileStore.save(activity.eventBean, "welcome_image_cache.sdf",
                            activity);

					x.image().bind(activity.splashImage,
                            activity.eventBean.urlImg, activity.imageOptions);

					// Cancelling before start restarts the countdown from the beginning, with its
					// label reset to match, so the new image gets the full display time.
					activity.countDownTimer.cancel();
					activity.skipButton.setText("3s");
					activity.countDownTimer.start();
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}

		}
	}
}
