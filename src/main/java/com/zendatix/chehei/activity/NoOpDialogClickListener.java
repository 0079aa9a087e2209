/*
 * Dialog button handler whose click does nothing; it only keeps the BluetoothDeleteClickListener
 * it was built with.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final BluetoothDeleteClickListener listener;

    NoOpDialogClickListener(BluetoothDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
