package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Lists the user's fuel recharge orders.
 * URL: none in the code; an ordinaryOil order path on api.example, the host of cancelOilOrder.
 */
public class OilBillListRequest extends ApiRequest {
    public OilBillListRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://api.example/pjms/emall/v3_0/ordinaryOil/getOilBillList");
    }

    /**
     * The callback runs after the base class has handled the order list. Failure notifies the same
     * way.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * Failure notifies as well, so the caller is told the request ended.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
