package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Lists the insurers that quote for the user's city. ApiRequest signs its organInfoList by the
 * number of entries.
 */
public class InsurerListRequest extends ApiRequest {
    public InsurerListRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/insure/insure/v4_0/getInsurerList");
    }

    /**
     * Notifies after super.onSuccess, so the base class has handled the insurer list first.
     * Failure notifies alike.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * A failed list request still notifies, so the caller hears back once either way.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
