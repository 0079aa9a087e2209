/*
 * Confirm handler for CallDialogFragment that passes the shown message text to the dial listener
 * when one is set, then dismisses the dialog in every case.
 */
package com.zendatix.chehei.home;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final CallDialogFragment dialog;

    ConfirmClickListener(CallDialogFragment callDialogFragment) {
        this.dialog = callDialogFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onDial(this.dialog.messageText.getText().toString());
        }
        this.dialog.dismiss();
    }
}
