package com.zendatix.chehei.activity;

import android.content.DialogInterface;

/**
 * Positive button of the unsupported-link alert of the titled web page: the page goes back.
 */
class LoveCarDialogConfirmListener implements DialogInterface.OnClickListener {
    final LoveCarDialogHolder holder;

    LoveCarDialogConfirmListener(LoveCarDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is not dismissed here.
        holder.activity.goBack();
    }
}
