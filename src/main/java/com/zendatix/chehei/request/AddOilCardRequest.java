package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Stores a fuel card (oilCardNo, tel) for recharges.
 * URL: none in the code; an ordinaryOil path on api.example, the host of modifyOilCard.
 */
public class AddOilCardRequest extends ApiRequest {
    public AddOilCardRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://api.example/pjms/user/v3_0/ordinaryOil/addOilCard");
    }

    /**
     * The callback runs only after super.onSuccess has handled the reply. Failure below notifies
     * the same way, so callers hear back once.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * A failed card add still notifies, so the caller is told the request ended.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
