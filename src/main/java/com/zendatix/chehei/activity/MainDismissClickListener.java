/*
 * Dialog button handler for the main screen. A click only dismisses the dialog that delivered it
 * and calls nothing on the activity.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class MainDismissClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainDismissClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
