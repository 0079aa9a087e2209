package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Lists the user's point records (data[]: point, occurTime, comment).
 * URL: none in the code; a user_point path on api.example, the host of getUserPointRecord.
 */
public class PointRecordHistoryRequest extends ApiRequest {
    public PointRecordHistoryRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://api.example/pjms/user/user_point/v4_0/getPointRecordHistory");
    }

    /**
     * The callback runs after the base class has handled the point records. Success and failure
     * both notify once.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * Failure notifies too, so a screen waiting for the records is told either way.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
