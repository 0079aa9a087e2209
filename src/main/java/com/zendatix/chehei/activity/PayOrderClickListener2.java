/*
 * Starts online payment for an order from the transaction history. It passes the order id and the
 * discounted price as the amount, then closes the history screen.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

class PayOrderClickListener2 implements View.OnClickListener {

    final FKOilCardTransactHistoryActivity.OrderAdapter adapter;
    final FKOilCardTransactHistoryActivity.OrderItem item;

    PayOrderClickListener2(FKOilCardTransactHistoryActivity.OrderAdapter adapter, FKOilCardTransactHistoryActivity.OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, OnlinePaymentActivity.class);
        intent.putExtra("orderId", this.item.orderId);
        // The discounted price, not any other price field, is sent as the amount to pay.
        intent.putExtra("amount", this.item.discountPrice);
        this.adapter.activity.startActivity(intent);
        // Finishing the history activity means going back from payment does not return to this
        // list.
        this.adapter.activity.finish();
    }
}
