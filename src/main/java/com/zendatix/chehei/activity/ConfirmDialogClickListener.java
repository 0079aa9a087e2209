/*
 * Dialog button handler that asks the activity behind the CancelOrderClickListener's adapter to
 * cancel, using the record's remark field, then closes the dialog.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener host;

    ConfirmDialogClickListener(CancelOrderClickListener cancelOrderClickListener) {
        this.host = cancelOrderClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.adapter.activity.cancelOrder(host.record.remark);
        dialog.dismiss();
    }
}
