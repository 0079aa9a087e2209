/*
 * Dialog button handler that only dismisses its dialog; OrderCancelClickListener uses it as the
 * dismissing choice of the cancel-order confirmation.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener{
    final OrderCancelClickListener owner;

    DismissDialogListener2(OrderCancelClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
