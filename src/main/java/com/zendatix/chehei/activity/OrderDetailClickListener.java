package com.zendatix.chehei.activity;

import android.view.View;

/**
 * Click handler for one order row that confirms receipt of that row's order, reading its orderId
 * from the adapter's items at click time.
 */
class OrderDetailClickListener implements View.OnClickListener {

    final ShopOrderActivity.OrderAdapter adapter;
    final int position;

    OrderDetailClickListener(ShopOrderActivity.OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.confirmReceipt(adapter.items.get(position).orderId);
    }
}
