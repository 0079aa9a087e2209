/*
 * Turns a payment result message posted to this Handler into a navigation to
 * PaymentSucceedActivity, and tells that screen through the type extra whether payment succeeded.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zendatix.chehei.util.PayResult;

import java.util.Map;

class PaymentResultHandler extends Handler {
    final WebViewNoHeadActivity activity;

    PaymentResultHandler(WebViewNoHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only what == 1 is handled. obj must be a Map of String to String, or the cast fails
            // with ClassCastException.
            case 1:
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                payResult.parse();

                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Intent intent = new Intent(this.activity, PaymentSucceedActivity.class);
                    // Type "0" marks success. Any other resultStatus, including null, goes to the
                    // else branch with type "1".
                    intent.putExtra("type", "0");
                    this.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(this.activity, PaymentSucceedActivity.class);
                    intent.putExtra("type", "1");
                    this.activity.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
};
