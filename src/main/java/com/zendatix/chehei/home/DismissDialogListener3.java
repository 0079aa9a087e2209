/*
 * Dialog button listener whose only action is to dismiss the dialog it was clicked in, whichever
 * button was pressed.
 */
package com.zendatix.chehei.home;

import android.content.DialogInterface;

class DismissDialogListener3 implements DialogInterface.OnClickListener {
    final HomeFragment2 fragment;

    DismissDialogListener3(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
