package com.zendatix.chehei.activity;

import android.content.DialogInterface;

/**
 * "确定" of the remove-card alert: the card is deleted on the server, whatever button id arrives.
 */
class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final OilCardEditActivity activity;

    ConfirmDeleteListener(OilCardEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.deleteOilCard();
    }
}
