package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Lists the user's stored fuel cards (data[]: oilCardId, oilCardNo, tel).
 * URL: none in the code; an ordinaryOil path on api.example, the host of checkOilCard.
 */
public class OilCardListRequest extends ApiRequest {
    public OilCardListRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://api.example/pjms/user/v3_0/ordinaryOil/getOilCardList");
    }

    /**
     * Notifies after super.onSuccess so the base handling of the card list runs first. Success and
     * failure both notify.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * A failed card list request still notifies, so the caller hears back.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
