/*
 * Adapts the HTTP client's handler callbacks to an ApiRequest: each of the three methods forwards
 * its arguments unchanged through the request's self field, so subclass overrides of onSuccess,
 * onFailure and onRetry receive them.
 */
package com.zendatix.chehei.request;

import com.loopj.android.http.AsyncHttpResponseHandler;

class ResponseForwarder extends AsyncHttpResponseHandler {
    final ApiRequest apiRequest;

    ResponseForwarder(ApiRequest request) {
        this.apiRequest = request;
    }

    @Override
    public void onFailure(int i, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        apiRequest.self.onFailure(i, headers, responseBody, error);
    }

    @Override
    public void onRetry(int retryNo) {
        apiRequest.self.onRetry(retryNo);
    }

    @Override
    public void onSuccess(int i, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        apiRequest.self.onSuccess(i, headers, responseBody);
    }
}
