/*
 * Closes the dialog it is attached to when a button is pressed, whichever button that is.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DismissDialogListener4 implements DialogInterface.OnClickListener {

    /**
     * Held but not read in onClick.
     */
    final ImageLongClickListener2 owner;

    DismissDialogListener4(ImageLongClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
