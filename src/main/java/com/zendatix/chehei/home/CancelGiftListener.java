/*
 * Close-icon handler for GiftDialogFragment: hides the soft keyboard on the dialog's window, then
 * dismisses the fragment without calling the gift listener.
 */
package com.zendatix.chehei.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

class CancelGiftListener implements View.OnClickListener {
    final GiftDialogFragment giftDialog;
    final Dialog dialog;

    CancelGiftListener(GiftDialogFragment giftDialogFragment, Dialog dialog) {
        this.giftDialog = giftDialogFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.giftDialog.dismiss();
    }
}
