/*
 * Confirm button of a cancel dialog: it looks up the order at the stored row position in the
 * adapter's items, asks the activity to cancel it by orderId, then closes the dialog.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class OrderCancelConfirmListener implements DialogInterface.OnClickListener {

	final OrderCancelClickListener pendingOrder;

	OrderCancelConfirmListener(OrderCancelClickListener pendingOrder) {
		this.pendingOrder = pendingOrder;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		pendingOrder.adapter.activity.cancelOrder(pendingOrder.adapter.items.get(pendingOrder.position).orderId);
		dialog.dismiss();
	}
}
