/*
 * Close-icon handler for CallDialogFragment; it only dismisses the dialog and notifies no
 * listener.
 */
package com.zendatix.chehei.home;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final CallDialogFragment dialog;

    DismissClickListener(CallDialogFragment callDialogFragment) {
        this.dialog = callDialogFragment;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
