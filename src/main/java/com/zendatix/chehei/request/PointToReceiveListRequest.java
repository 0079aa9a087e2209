package com.zendatix.chehei.request;

import com.zendatix.chehei.models.requestModels.BaseRequestModel;

/**
 * Lists the points waiting on the home page to be collected (data.pointToReceive).
 * URL: none in the code; a user_point path on api.vehicle.example, the host of receivePoint.
 */
public class PointToReceiveListRequest extends ApiRequest {
    public PointToReceiveListRequest(BaseRequestModel model) {
        super(model);
        setUrl("https://api.vehicle.example/pjms/user/user_point/v4_0/getPointToReceiveList");
    }

    /**
     * Notifies after super.onSuccess, so the base handling of the points list runs first. Failure
     * ends in the same single notification.
     */
    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        notifyCallback();
    }

    /**
     * A failed request still notifies, so the home screen waiting for points hears back.
     */
    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        notifyCallback();
    }
}
