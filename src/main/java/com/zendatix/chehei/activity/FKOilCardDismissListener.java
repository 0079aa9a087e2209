/*
 * Dialog button handler for FKOilCardTransactActivity that does nothing but dismiss the dialog it
 * was clicked in.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class FKOilCardDismissListener implements DialogInterface.OnClickListener{
    final FKOilCardTransactActivity activity;

    FKOilCardDismissListener(FKOilCardTransactActivity act){
        this.activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
