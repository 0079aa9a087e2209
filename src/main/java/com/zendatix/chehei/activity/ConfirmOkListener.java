/*
 * Confirmation button that asks the activity, reached through the holder's adapter, to cancel the
 * holder item's order by its id, and then closes the dialog.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class ConfirmOkListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener3 holder;

    ConfirmOkListener(CancelOrderClickListener3 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.adapter.activity.cancelOrder(holder.item.orderId);
        dialog.dismiss();
    }
}
