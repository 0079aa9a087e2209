/*
 * Dialog button handler for OilRechargeFragment2 screens that closes the dialog it is attached to
 * and does nothing more.
 */
package com.zendatix.chehei.home;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final OilRechargeFragment2 owner;

    DismissDialogListener(OilRechargeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
