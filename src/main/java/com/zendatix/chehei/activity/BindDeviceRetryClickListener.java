/*
 * Dialog button handler that retries by asking the device-binding screen to unbind the device
 * whose id that screen currently holds in its deviceId field.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class BindDeviceRetryClickListener implements DialogInterface.OnClickListener {
    final BindDeviceActivity activity;

    BindDeviceRetryClickListener(BindDeviceActivity bindDeviceActivity) {
        activity = bindDeviceActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BindDeviceActivity bindDeviceActivity = activity;
        bindDeviceActivity.unbindDevice(bindDeviceActivity.deviceId);
    }
}
