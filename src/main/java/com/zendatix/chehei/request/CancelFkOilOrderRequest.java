/*
 * Sends the model's JSON by POST to the emall crazyOil cancelFkOilOrder endpoint; the outcome,
 * success or failure, reaches the callback through notifyCallback.
 */
package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class CancelFkOilOrderRequest extends ApiRequest {

    public CancelFkOilOrderRequest(BaseRequestModel requestModel) {
        super(requestModel);
        setUrl("https://api.example/pjms/emall/v3_0/crazyOil/cancelFkOilOrder");
    }


    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        // Runs the shared decode-and-parse first, so a status of 102 has already logged the user
        // out before the callback runs.
        super.onSuccess(statusCode, headers, responseBody);
        this.notifyCallback();
    }


    @Override
    public void onFailure(int i, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        // The callback is told of failures as well; responseJson may still hold an earlier reply.
        super.onFailure(i, headers, responseBody, error);
        this.notifyCallback();
    }
}
