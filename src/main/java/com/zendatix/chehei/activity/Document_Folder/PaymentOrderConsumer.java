package com.zendatix.chehei.activity.Document_Folder;

import android.content.Intent;
import android.widget.Toast;

import com.zendatix.chehei.activity.OnlinePaymentActivity;
import com.zendatix.chehei.models.Certificate.commitOrderBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

/**
 * It closes the loading dialog. On status 0 it opens OnlinePaymentActivity with the order values and
 * leaves the pay screen open underneath. On 102 it goes to the token-expired flow, and otherwise it
 * shows the message.
 */
class PaymentOrderConsumer implements Consumer<commitOrderBean> {

    final payActivity activity;

    PaymentOrderConsumer(payActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(commitOrderBean commitOrderBean) {
        activity.dismissTransparentLoadingDialog();
        int status = commitOrderBean.getStatus();
        if (status == 0) {
            commitOrderBean.DataBean data = commitOrderBean.getData();
            String amount = data.getAmount();
            int orderTimeLeft = data.getOrderTimeLeft();
            String signStr = data.getSignStr();
            Intent onlineIntent = new Intent(activity.mContext, OnlinePaymentActivity.class);
            // 传输相关参数
            // 金额
            onlineIntent.putExtra("amount", amount);
            // 支付剩余时间
            onlineIntent.putExtra("orderTimeLeft", orderTimeLeft);
            // The signed order goes under "orderId", the name every payment caller uses and
            // OnlinePaymentActivity reads.
            onlineIntent.putExtra("orderId", signStr);
            activity.startActivity(onlineIntent);
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            // The empty-string prefix makes a null message show as "null".
            Toast.makeText(activity.mContext, "" + commitOrderBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
