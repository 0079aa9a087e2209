/*
 * Dialog button handler for LoveCarEditActivity that closes the dialog whose button was pressed,
 * with no other effect.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DismissLoveCarDialogListener implements DialogInterface.OnClickListener {
    final LoveCarEditActivity activity;

    DismissLoveCarDialogListener(LoveCarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
