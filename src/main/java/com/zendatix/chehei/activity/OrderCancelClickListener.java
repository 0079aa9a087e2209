/*
 * Per-row click handler in ShopOrderActivity's order list that asks for confirmation before
 * cancelling, keeping the adapter and row position for the dialog listeners built from it.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class OrderCancelClickListener implements View.OnClickListener{
    final ShopOrderActivity.OrderAdapter adapter;
    final int position;

    OrderCancelClickListener(ShopOrderActivity.OrderAdapter act    , int pos){
        this.adapter = act;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // Both dialog listeners receive this object, which gives them the adapter and the row
        // position of the clicked order.
        adapter.activity.confirmAlert("您确认要取消订单吗？","","取消","确定",new OrderCancelConfirmListener(this),new DismissDialogListener2(this));
    }
}
