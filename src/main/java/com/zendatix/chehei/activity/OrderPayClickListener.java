/*
 * Opens OnlinePaymentActivity for the order at a fixed row, passing its order number and price,
 * then finishes the order-history screen.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

class OrderPayClickListener implements View.OnClickListener {
    final OilBuyHistoryActivity.OrderListAdapter adapter;
    final int position;

    OrderPayClickListener(OilBuyHistoryActivity.OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        // Only the position is captured. The row is read from adapter.items at click time, so that
        // list must still have this index.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, OnlinePaymentActivity.class);
        intent.putExtra("orderId", adapter.items.get(position).orderNo);
        intent.putExtra("amount", adapter.items.get(position).price);   // what is paid (the row's amount is the face value)
        adapter.activity.startActivity(intent);
        // Finishing removes the history screen from the back stack behind the payment screen.
        adapter.activity.finish();
    }
}
