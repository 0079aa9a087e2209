/*
 * Dialog button handler that cancels the order at the holder's position in its parent's item list,
 * passing that item's order number, then dismisses the dialog.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class OilBuyDeleteDialogListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener2 holder;

    OilBuyDeleteDialogListener(CancelOrderClickListener2 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.parentHolder.activity.cancelOrder(holder.parentHolder.items.get(holder.position).orderNo);
        dialog.dismiss();
    }
}
