/*
 * Logs each outcome of an xUtils string request (cancelled, error, finished, success) under the
 * "tag" tag, and does nothing else with the result; it keeps a reference to the
 * WebViewShareActivity that created it.
 */
package com.zendatix.chehei.activity;

import android.util.Log;

import org.xutils.common.Callback;

class LoggingRequestCallback implements Callback.CommonCallback<String> {
    final WebViewShareActivity activity;

    LoggingRequestCallback(WebViewShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {
        Log.i("tag", "取消请求的回调方法");
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        Log.i("tag", "请求异常");
    }

    @Override
    public void onFinished() {
        Log.i("tag", "请求完成,并不一定是请求成功,断开了连接就会执行该方法");
    }

    @Override
    public void onSuccess(String result) {
        // Only this callback logs the response body, appended after the message prefix.
        Log.i("tag", "请求成功: " + result);
    }

}
