package com.zendatix.chehei.activity;

import android.content.DialogInterface;

/**
 * Reloads the owner activity's bind info when the dialog button is pressed, whichever button it
 * is.
 */
class DialogOwnerClickListener implements DialogInterface.OnClickListener {

    final DialogOwner owner;

    DialogOwnerClickListener(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.loadBindInfo();
    }
}
