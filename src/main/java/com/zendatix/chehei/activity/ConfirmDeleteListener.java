package com.zendatix.chehei.activity;

import android.content.DialogInterface;

/**
 * Forwards the dialog confirm press to onDialogConfirm, whatever button id arrives.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final OilCardEditActivity activity;

    ConfirmDeleteListener(OilCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.onDialogConfirm();
    }
}
