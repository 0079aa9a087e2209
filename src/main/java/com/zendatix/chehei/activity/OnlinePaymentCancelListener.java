package com.zendatix.chehei.activity;

import android.content.DialogInterface;

/**
 * "确认离开" of the leave-payment dialog: the unpaid order is left for its order list.
 */
class OnlinePaymentCancelListener implements DialogInterface.OnClickListener {

    final OnlinePaymentActivity activity;

    OnlinePaymentCancelListener(OnlinePaymentActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.navigateToOrderList();
    }
}
