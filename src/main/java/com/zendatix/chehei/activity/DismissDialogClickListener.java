/*
 * Closes whichever dialog it is attached to, for any button pressed; the stored activity reference
 * is not used here.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final ShopDetailActivity activity;

    DismissDialogClickListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
