/*
 * Click handler bound to one row of ShopOrderActivity's order adapter; it keeps that row's
 * position and opens its order detail through the adapter's activity.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class ShopOrderItemClickListener implements View.OnClickListener{

    final ShopOrderActivity.OrderAdapter adapter ;
    final int position;

    ShopOrderItemClickListener(ShopOrderActivity.OrderAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.openOrderDetail(position);
    }
}
