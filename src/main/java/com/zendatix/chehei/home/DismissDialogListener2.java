/*
 * Dialog button listener for PersonFragment dialogs; whichever button is pressed, it only
 * dismisses the dialog.
 */
package com.zendatix.chehei.home;

import android.content.DialogInterface;

class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {
    final PersonFragment fragment;

    DismissDialogListener2(PersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
