/*
 * Dialog button handler that only dismisses the dialog and leaves the order untouched; the stored
 * holder reference is never read.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final CancelOrderClickListener3 holder;

    CancelDialogListener(CancelOrderClickListener3 holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
