package com.zendatix.chehei.activity;

import android.content.DialogInterface;

/**
 * "再连一次" of the network-timeout dialog: the portrait upload starts over.
 */
class ConfirmDialogOkListener implements DialogInterface.OnClickListener {

    final NetworkTimeoutRunnable outer;

    ConfirmDialogOkListener(NetworkTimeoutRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.outer.waitForPortraitUpload();
    }
}
