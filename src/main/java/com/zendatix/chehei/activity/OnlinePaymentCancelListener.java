package com.zendatix.chehei.activity;

import android.content.DialogInterface;

/**
 * Dialog button handler that hands off to the activity's cancelPayment.
 */
class OnlinePaymentCancelListener implements DialogInterface.OnClickListener {

    final OnlinePaymentActivity activity;

    OnlinePaymentCancelListener(OnlinePaymentActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.cancelPayment();
    }
}
