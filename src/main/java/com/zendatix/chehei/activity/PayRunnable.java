/*
 * Performs the blocking Alipay payV2 call and passes its result map to the activity's handler as a
 * message.
 */
package com.zendatix.chehei.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayRunnable implements Runnable {

    final OnlinePaymentActivity activity;

    PayRunnable(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayTask payTask = new PayTask(activity);
        // signStr is the signed Alipay order string payV2 takes.
        Map<String, String> aliOrderInfo = payTask.payV2(activity.signStr, true);
        Message msg = new Message();
        // what = 1 is the only case PayResultHandler acts on; any other value would be dropped
        // there.
        msg.what = 1;
        msg.obj = aliOrderInfo;
        activity.mHandler.sendMessage(msg);
    }
}
