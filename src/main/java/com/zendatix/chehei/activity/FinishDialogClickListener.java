/*
 * Closes the vehicle card screen when a dialog button is pressed, whichever button that is.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class FinishDialogClickListener implements DialogInterface.OnClickListener {

    final LoveCarVLCardActivity activity;

    FinishDialogClickListener(LoveCarVLCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
