package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Applies for a discount fuel card (crazyOil) and orders its first charge (data.orderId).
 * URL: none in the code; a crazyOil path on api.vehicle.example, the host of queryFkOilPrices (the
 * same screen).
 */
public class AddFuelCardRequest extends ApiRequest {
    public AddFuelCardRequest(BaseRequestModel model) {
        super(model);
        // The host differs from the other requests' hosts, so the full URL is set here.
        setUrl("https://api.vehicle.example/pjms/emall/v3_0/crazyOil/addFkOilCard");
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        // super handles the reply before notifyCallback, so the caller reads it only after that.
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        // Failure notifies as well, so the caller hears back whether the call worked or not.
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
