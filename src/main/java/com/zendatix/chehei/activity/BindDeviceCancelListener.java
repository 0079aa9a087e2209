/*
 * Dialog button handler for the device-binding screen. A click only dismisses the dialog that
 * delivered it and leaves the screen untouched.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class BindDeviceCancelListener implements DialogInterface.OnClickListener {
    final BindDeviceActivity activity;

    BindDeviceCancelListener(BindDeviceActivity bindDeviceActivity) {
        activity = bindDeviceActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
