/*
 * Dialog button handler that asks the system for activity.permissions with request code 199. The
 * outcome arrives in the activity's onRequestPermissionsResult under that code.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class WelcomePermissionDialogListener implements DialogInterface.OnClickListener {

    final WelcomeActivity activity;

    WelcomePermissionDialogListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, activity.permissions, 199);
    }
}
