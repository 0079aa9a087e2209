/*
 * Row click listener that keeps an order list adapter and a row position, and asks the adapter's
 * activity to open that order's details.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class OrderItemClickListener implements View.OnClickListener {
	
	final ShopOrderActivity.OrderAdapter adapter;
	
	final int position;
	
	OrderItemClickListener(ShopOrderActivity.OrderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.activity.openOrderDetail(position);
	}
	
}
