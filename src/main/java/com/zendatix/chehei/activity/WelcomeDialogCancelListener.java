/*
 * Dialog button handler that skips the permission request and goes straight to
 * initAfterPermissions.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class WelcomeDialogCancelListener implements DialogInterface.OnClickListener {

    final WelcomeActivity activity;

    WelcomeDialogCancelListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.initAfterPermissions();
    }
}
