/*
 * Opens the details of one order from the oil card transaction history. It calls the activity's
 * openDetails with the item bound when the listener was made.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class HistoryDetailRefreshListener implements View.OnClickListener {

    final FKOilCardTransactHistoryActivity.OrderAdapter adapter;
    final FKOilCardTransactHistoryActivity.OrderItem item;

    HistoryDetailRefreshListener(FKOilCardTransactHistoryActivity.OrderAdapter adapter, FKOilCardTransactHistoryActivity.OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.openDetails(this.item);
    }
}
