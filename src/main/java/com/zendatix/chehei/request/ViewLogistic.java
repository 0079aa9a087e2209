/*
 * Fetches logistics information from a fixed endpoint for the given model. It reports either
 * outcome through notifyCallback once ApiRequest has handled the response.
 */
package com.zendatix.chehei.request;

import cz.msebera.android.httpclient.Header;
import com.zendatix.chehei.models.requestModels.BaseRequestModel;

public class ViewLogistic extends ApiRequest
{


    public ViewLogistic(BaseRequestModel model)
    {

        super(model);
        setUrl("https://api.vehicle.example/pjms/third/v3_0/crazyOil/viewLogistic");
    }

    @Override
    public void onRetry(int retryNo) {
        super.onRetry(retryNo);
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBodyBytes) {
        super.onSuccess(statusCode, headers, responseBodyBytes);
        // Keeping super.onSuccess first means the base handling is finished before the callback is
        // notified.
        notifyCallback();
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody,error);
        notifyCallback();
    }
}
