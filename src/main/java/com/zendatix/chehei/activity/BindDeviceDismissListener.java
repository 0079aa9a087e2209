/*
 * Dialog button handler for the device-binding screen. A click closes the dialog that delivered it
 * and calls nothing on the activity.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class BindDeviceDismissListener implements DialogInterface.OnClickListener {
    final BindDeviceActivity activity;

    BindDeviceDismissListener(BindDeviceActivity bindDeviceActivity) {
        activity = bindDeviceActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
