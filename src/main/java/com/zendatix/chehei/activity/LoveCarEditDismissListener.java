/*
 * Dialog button that closes the dialog and then asks the car edit screen to query the current car
 * again.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class LoveCarEditDismissListener implements DialogInterface.OnClickListener {
    final LoveCarEditActivity activity;

    LoveCarEditDismissListener(LoveCarEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.queryCurrentCar();
    }
}
