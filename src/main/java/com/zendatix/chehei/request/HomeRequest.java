package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Fetches the home page: modules, banners and the user's car (data.modules, myCar, upperBanner,
 * bannerList).
 * URL: none in the code; a firstScreen path on api.vehicle.example, the host of advImage.
 */
public class HomeRequest extends ApiRequest {
    public HomeRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/user/v3_1/firstScreen/getHomeData");
    }

    /**
     * Notifies after super.onSuccess so the base handling of the home data is done first. Failure
     * notifies the same way.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * A failed home request still notifies, so the home screen is told the request ended.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
