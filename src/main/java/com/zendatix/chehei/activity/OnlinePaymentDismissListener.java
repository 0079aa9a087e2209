/*
 * Dialog button handler that only dismisses the dialog it belongs to, leaving
 * OnlinePaymentActivity on screen.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class OnlinePaymentDismissListener implements DialogInterface.OnClickListener {

    final OnlinePaymentActivity activity;

    OnlinePaymentDismissListener(OnlinePaymentActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
