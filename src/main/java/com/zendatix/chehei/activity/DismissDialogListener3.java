/*
 * Dialog button handler for FKOilCardTransactHistoryActivity that closes the dialog it was pressed
 * in and does nothing else.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DismissDialogListener3 implements DialogInterface.OnClickListener {
    final FKOilCardTransactHistoryActivity activity;

    DismissDialogListener3(FKOilCardTransactHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
