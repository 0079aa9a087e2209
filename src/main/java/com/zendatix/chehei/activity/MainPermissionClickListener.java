/*
 * Dialog button handler that asks Android for the main activity's permissions array. The result
 * returns to that activity's permission callback with request code 199.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class MainPermissionClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainPermissionClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, activity.permissions, 199);
    }
}
