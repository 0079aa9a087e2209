/*
 * Closes the dialog it is attached to and does nothing else; onClick never reads the stored
 * OilCardEditActivity.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {

    final OilCardEditActivity oilCardEditActivity;

    CancelDeleteListener(OilCardEditActivity oilCardEditActivity) {
        this.oilCardEditActivity = oilCardEditActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
