package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Checks that the user's insured-people details are complete for an insurer (companyId).
 * URL: none in the code; an insure_info path (as getUserInsureInfo's) on server.example, the host
 * of the insure calls.
 */
public class ValidateInsureInfoRequest extends ApiRequest {
    public ValidateInsureInfoRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://server.example/pjms/insure/insure_info/v4_0/validateUserInsureInfo");
    }

    /**
     * The callback runs after the base class has handled the check reply. Success and failure both
     * notify the caller exactly once.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * Failure notifies too, so a screen waiting on the check hears back before moving on.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
