/*
 * Forwards each AsyncHttpResponseHandler callback to the GzipJourneyRequest passed to its
 * constructor: success to handleSuccess, failure to handleFailure, retries to resetStatus. A
 * subclass's overrides of those methods therefore decide what else happens, such as notifying the
 * listener.
 */
package com.evvirix.journey.request;

import com.loopj.android.http.AsyncHttpResponseHandler;

class GzipResponseHandler extends AsyncHttpResponseHandler {
    final GzipJourneyRequest request;

    GzipResponseHandler(GzipJourneyRequest request) {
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
