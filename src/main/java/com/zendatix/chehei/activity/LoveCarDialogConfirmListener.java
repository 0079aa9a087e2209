package com.zendatix.chehei.activity;

import android.content.DialogInterface;

/**
 * Positive button of the car dialog. It hands off to the activity's confirm handling.
 */
class LoveCarDialogConfirmListener implements DialogInterface.OnClickListener {
    final LoveCarDialogHolder holder;

    LoveCarDialogConfirmListener(LoveCarDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here.
        holder.activity.handleConfirm();
    }
}
