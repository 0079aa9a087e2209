/*
 * Dialog button handler for FKOilCardTransactDetailsActivity that shows the order-placed state and
 * then dismisses the dialog.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class FKOilDetailsDialogListener implements DialogInterface.OnClickListener {

    final FKOilCardTransactDetailsActivity activity;
    FKOilDetailsDialogListener(FKOilCardTransactDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showOrderPlaced();
        dialog.dismiss();
    }
}
