/*
 * Dialog button handler for the device-binding screen. A click builds an intent for the car-adding
 * screen, marks it with a "type" extra of "BindDeviceAdd", and starts it from the binding
 * activity.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.content.Intent;

class BindDeviceAddClickListener implements DialogInterface.OnClickListener {
    final BindDeviceActivity activity;

    BindDeviceAddClickListener(BindDeviceActivity bindDeviceActivity) {
        activity = bindDeviceActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, LoveCarAddActivity.class);
        intent.putExtra("type", "BindDeviceAdd");
        activity.startActivity(intent);
    }
}
