/*
 * Passes each AsyncHttpResponseHandler callback to the SignedJourneyRequest given at construction:
 * success to handleSuccess, failure to handleFailure, retries to resetStatus. Subclass overrides
 * of those methods then decide whether the listener is notified.
 */
package com.evvirix.journey.request;

import com.loopj.android.http.AsyncHttpResponseHandler;

class SignedResponseHandler extends AsyncHttpResponseHandler {
    final SignedJourneyRequest request;

    SignedResponseHandler(SignedJourneyRequest request) {
        super();
        this.request = request;
    }

    @Override
    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
        request.handleSuccess(statusCode, headers, responseBody);
    }

    @Override
    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        request.handleFailure(statusCode, headers, responseBody, error);
    }

    @Override
    public void onRetry(int retryNo) {
        // called when request is retried
        request.resetStatus(retryNo);
    }
}
