/*
 * Opens the online payment screen for one fuel order record, passing the record's remark as the
 * order id and its money as the amount, then closes the order history screen.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

class OnlinePaymentClickListener implements View.OnClickListener{
    final FKOilBuyHistoryActivity.OilOrderRecord orderHolder;
    final FKOilBuyHistoryActivity.OilOrderAdapter parentHolder;

     OnlinePaymentClickListener(FKOilBuyHistoryActivity.OilOrderAdapter parent, FKOilBuyHistoryActivity.OilOrderRecord order) {
        parentHolder = parent;
        orderHolder = order;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the adapter's activity, so the adapter must hold a live
        // activity reference.
        Intent intent = new Intent(parentHolder.activity, OnlinePaymentActivity.class);
        intent.putExtra("orderId", orderHolder.remark);
        intent.putExtra("amount", orderHolder.money);
        parentHolder.activity.startActivity(intent);
        // 打开网页支付，同时把当前的界面关闭
        parentHolder.activity.finish();
    }
}
