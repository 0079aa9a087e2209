/*
 * Logs the raw response body of a request at error level under the tag "log". It never checks for
 * success, and any exception is printed and ignored.
 */
package com.zendatix.chehei.activity;

import android.util.Log;

import com.zendatix.chehei.request.ApiRequest;

class WelcomeLogCallback implements ApiRequest.RequestCallback {

    final WelcomeActivity activity;

    WelcomeLogCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        try {
            String msg = request.getResponseBody();
            Log.e("log", msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
