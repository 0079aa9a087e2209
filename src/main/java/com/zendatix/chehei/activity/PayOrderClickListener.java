/*
 * Pay button listener for a row in the shop order list. It reads the row's countdown text, then
 * either warns that payment has timed out or opens online payment with that order's id and amount
 * and closes the order list.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

class PayOrderClickListener implements View.OnClickListener {
	
	final ShopOrderActivity.OrderAdapter holder;
	
	final ShopOrderActivity.OrderViewHolder itemHolder;
	
	final int position;
	
	PayOrderClickListener(ShopOrderActivity.OrderAdapter holder, ShopOrderActivity.OrderViewHolder itemHolder, int position) {
		this.holder = holder;
		this.itemHolder = itemHolder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A countdown showing exactly "0" means the payment window is over; any other text lets
		// payment go ahead.
		if(itemHolder.timerView.getText().equals("0")) {
			holder.activity.showSafeToast("支付超时，请重新下单");
			
		} else {
			Intent intent  = new Intent(holder.activity, OnlinePaymentActivity.class);
			intent.putExtra("orderId", holder.items.get(position).orderId);
			intent.putExtra("amount", holder.items.get(position).usePrice);
			holder.activity.startActivity(intent);
			holder.activity.finish();
		}
	}
	
}
