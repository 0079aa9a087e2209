/*
 * Sends the request model to the v3_0 crazyOil addCardCouponsShareDetail endpoint by POST and
 * notifies the callback once either outcome has been recorded by the base class.
 */
package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class AddCardCouponsShareDetailRequest extends ApiRequest {

    public AddCardCouponsShareDetailRequest(BaseRequestModel requestModel) {
        super(requestModel);
        setUrl("https://api.example/pjms/user/v3_0/crazyOil/addCardCouponsShareDetail");
    }


    @Override
    public void onRetry(int retryNo) {
        // Adds nothing to the base retry handling, which only resets statusCode to 0.
        super.onRetry(retryNo);
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        // The callback runs after decoding and status parsing, and whether or not the body was
        // valid JSON.
        super.onSuccess(statusCode, headers, responseBody);
        this.notifyCallback();
    }


    @Override
    public void onFailure(int i, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        // Failure still triggers the callback, with only the error fields and statusCode updated.
        super.onFailure(i, headers, responseBody, error);
        this.notifyCallback();
    }
}
