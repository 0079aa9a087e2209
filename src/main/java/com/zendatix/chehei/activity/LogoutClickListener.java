/*
 * Dialog button handler reached through BaseActivity's LoginAgainReceiver. It logs the user out,
 * opens Login and then ends the process.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.zendatix.chehei.models.UserModel;

class LogoutClickListener implements DialogInterface.OnClickListener {
    final BaseActivity.LoginAgainReceiver dialogOwner;

    LogoutClickListener(final BaseActivity.LoginAgainReceiver dialogOwner) {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        /**
         * Prevent continuous clicks.
         */
        if (UserModel.getInstance().getUserId() == 0) {
            return;
        }
        // Zeroing the id first means a second click hits the guard above and does not repeat the
        // cleanup.
        UserModel.getInstance().setUserId(0);

        /**
         * Clear secret key.
         */
        UserModel.getInstance().setSecretKey("");
        UserModel.getInstance().setmDeviceToken("");

        UserModel.getInstance().logout();

        final Intent intent = new Intent(dialogOwner.activity
                .getApplicationContext(), Login.class);
        // CLEAR_TOP together with NEW_TASK brings Login to the front and clears any activities
        // above an existing Login instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        dialogOwner.activity.startActivity(intent);
        dialog.dismiss();

        // exit(0) kills the whole process right after Login is requested, so no in-memory session
        // state survives.
        System.exit(0);

    }
}
