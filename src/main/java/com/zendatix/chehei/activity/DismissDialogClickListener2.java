/*
 * Dialog button handler that only closes the dialog and takes no other action, so choosing it
 * leaves the order as it was.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DismissDialogClickListener2 implements DialogInterface.OnClickListener {
    final CancelOrderClickListener host;

    DismissDialogClickListener2(CancelOrderClickListener cancelOrderClickListener) {
        this.host = cancelOrderClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
