/*
 * Runs an Alipay payV2 payment for the stored order string on whatever thread executes this
 * runnable, then posts the SDK's result map to the web-view activity's mHandler as a message with
 * what = 1.
 */
package com.zendatix.chehei.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class AlipayPayRunnable implements Runnable {
    final WebViewNoHeadActivity.JsBridge host;
    final String payInfo;

    AlipayPayRunnable(WebViewNoHeadActivity.JsBridge host, String payInfo) {
        this.host = host;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(this.host.activity);
        Map<String, String> result = payTask.payV2(this.payInfo, true);
        Message message = new Message();
        message.what = 1;
        message.obj = result;
        this.host.activity.mHandler.sendMessage(message);
    }
}
