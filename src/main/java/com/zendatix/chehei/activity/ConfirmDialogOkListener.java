package com.zendatix.chehei.activity;

import android.content.DialogInterface;

/**
 * OK button of the network-timeout dialog; it passes the choice on to the activity's onConfirm.
 */
class ConfirmDialogOkListener implements DialogInterface.OnClickListener {

    final NetworkTimeoutRunnable outer;

    ConfirmDialogOkListener(NetworkTimeoutRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.activity.onConfirm();
    }
}
