/*
 * Asks the user to confirm cancelling an order before anything is done, using the adapter's
 * activity to show the dialog.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class CancelOrderClickListener3 implements View.OnClickListener {

    final FKOilCardTransactHistoryActivity.OrderAdapter adapter;
    final FKOilCardTransactHistoryActivity.OrderItem item;

    CancelOrderClickListener3(FKOilCardTransactHistoryActivity.OrderAdapter adapter, FKOilCardTransactHistoryActivity.OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Both dialog listeners are handed this object, whose adapter and item fields give them
        // the order being cancelled.
        this.adapter.activity.confirmAlert("您确认要取消订单吗？", "", "取消", "确定", new ConfirmOkListener(this), new CancelDialogListener(this));
    }
}
