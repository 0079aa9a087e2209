/*
 * Closes the dialog whose button was clicked and does nothing else; the NetworkTimeoutRunnable
 * passed in is only stored.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final NetworkTimeoutRunnable outer;

    DialogDismissListener(NetworkTimeoutRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 关闭对话框
        dialog.dismiss();
    }
}
