/*
 * Dialog button listener that closes the dialog whose button was pressed, whatever the button.
 */
package com.zendatix.chehei.home;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    DismissDialogClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
