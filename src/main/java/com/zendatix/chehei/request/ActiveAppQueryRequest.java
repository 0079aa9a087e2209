package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Lists the prizes of the in-app activity (data.prizeList).
 * URL: none in the code; an active path on server.example, the host of H5Href.
 */
public class ActiveAppQueryRequest extends ApiRequest {
    public ActiveAppQueryRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/user/v3_1/active/queryActiveApp");
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        // super handles the reply before notifyCallback; swapping these two lines would tell the
        // caller too early.
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // Failure notifies as well, so the caller hears back whether the call worked or not.
        notifyCallback();
    }
}
