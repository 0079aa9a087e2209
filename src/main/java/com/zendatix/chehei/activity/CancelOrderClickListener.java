/*
 * Opens a confirmation alert through the adapter's activity when tapped, and passes this listener
 * to both dialog button handlers so they can reach its adapter and record.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class CancelOrderClickListener implements View.OnClickListener {
	final FKOilBuyHistoryActivity.OilOrderAdapter adapter;
	final FKOilBuyHistoryActivity.OilOrderRecord record;
	CancelOrderClickListener(FKOilBuyHistoryActivity.OilOrderAdapter adapter, FKOilBuyHistoryActivity.OilOrderRecord record){
		super();
		this.adapter = adapter;
		this.record = record;
	}
	@Override
	public void onClick(View v) {
		adapter.activity.confirmAlert("您确认要取消订单吗？", "", "取消", "确定", new ConfirmDialogClickListener(this), new DismissDialogClickListener2(this));
	}
}
