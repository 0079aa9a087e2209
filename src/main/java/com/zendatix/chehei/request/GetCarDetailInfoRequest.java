/*
 * Sends the model's JSON by POST to the user v3_1 getCarDetailInfo endpoint and notifies the
 * callback after the base class handles either outcome.
 */
package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class GetCarDetailInfoRequest extends ApiRequest {

    public GetCarDetailInfoRequest(BaseRequestModel requestModel) {
        super(requestModel);
        setUrl("https://api.example/pjms/user/v3_1/getCarDetailInfo");
    }


    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        // The base decodes and parses the body first so the callback sees current status and
        // message.
        super.onSuccess(statusCode, headers, responseBody);
        this.notifyCallback();
    }


    @Override
    public void onFailure(int i, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        // Failure still notifies; the callback cannot assume a fresh responseJson.
        super.onFailure(i, headers, responseBody, error);
        this.notifyCallback();
    }
}
