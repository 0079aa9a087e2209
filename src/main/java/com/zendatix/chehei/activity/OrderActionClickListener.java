/*
 * Click handler bound to one order row that opens the order detail for that row's position through
 * the adapter's activity.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class OrderActionClickListener implements View.OnClickListener {

    final ShopOrderActivity.OrderAdapter adapter;
    final int position;

    OrderActionClickListener(ShopOrderActivity.OrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openOrderDetail(position);
    }
}
