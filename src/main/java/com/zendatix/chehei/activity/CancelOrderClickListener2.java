/*
 * Asks for confirmation before cancelling one order in the oil purchase history list, and keeps
 * the row position so the dialog listeners it creates can reach it through this object.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class CancelOrderClickListener2 implements View.OnClickListener {

    final OilBuyHistoryActivity.OrderListAdapter parentHolder;
    final int position;

    CancelOrderClickListener2(OilBuyHistoryActivity.OrderListAdapter parent,
                                     int position) {
        parentHolder = parent;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        parentHolder.activity.confirmAlert("您确认要取消订单吗？", "", "取消", "确定",
                new OilBuyDeleteDialogListener(this),
                new DismissDialogListener(this));
    }

}
