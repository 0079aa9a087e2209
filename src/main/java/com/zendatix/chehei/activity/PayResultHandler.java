/*
 * Turns the Alipay result map delivered by PayRunnable into the next screen. Fuel-card orders
 * always go to PaymentResultActivity with a paid flag. Other orders go to PaymentSucceedActivity
 * on status 9000, or show an alert otherwise. Both forwarding branches finish the payment
 * activity, and the alert branch leaves it open.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zendatix.chehei.util.PayResult;

import java.util.Map;

class PayResultHandler extends Handler {

    final OnlinePaymentActivity activity;

    PayResultHandler(OnlinePaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Only what == 1 is handled, and msg.obj must then be the Map<String, String> returned
            // by payV2, since the cast here is unchecked.
            case 1: {
                // 获取支付结果信息
                @SuppressWarnings("unchecked")
                PayResult paymentResult = new PayResult((Map<String, String>) msg.obj);
                // 对支付结果进行解析
                paymentResult.parse();

                String resultInfo = paymentResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                // a fuel-card order shows its result, paid or not, on PaymentResultActivity
                if (activity.signStr.startsWith("FK")) {
                    Intent intent = new Intent(activity, PaymentResultActivity.class);
                    intent.putExtra("orderId", activity.signStr);
                    intent.putExtra("amount", activity.amount);
                    // The flag is true only when the status equals "9000"; TextUtils.equals
                    // returns false for a null status instead of throwing.
                    intent.putExtra("result", TextUtils.equals(resultInfo, "9000"));
                    activity.startActivity(intent);
                    activity.finish();
                } else if (TextUtils.equals(resultInfo, "9000")) {
                    Intent intent = new Intent(activity, PaymentSucceedActivity.class);
                    intent.putExtra("orderId", activity.signStr);
                    intent.putExtra("type", "0");
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    activity.successAlert("", "支付未完成");
                }
                break;
            }
            // Messages with any other what value are ignored.
            default:
                break;
        }
    }
}
