/*
 * Submit handler for GiftDialogFragment. The input must be exactly 11 characters; otherwise a
 * toast asks for a correct number and the dialog stays open.
 */
package com.zendatix.chehei.home;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.zendatix.chehei.util.ToastUtils;

class SubmitGiftListener implements View.OnClickListener {
    final GiftDialogFragment giftDialog;
    final Dialog dialog;

    SubmitGiftListener(GiftDialogFragment giftDialogFragment, Dialog dialog) {

        this.giftDialog = giftDialogFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (this.giftDialog.phoneInput.getText().length() != 11) {
            ToastUtils.showToast(this.giftDialog.getActivity(), "请输入正确的手机号码");
            return;
        }
        // A valid number goes to the listener if one is set. Either way, the keyboard is then
        // hidden and the dialog dismissed.
        if (this.giftDialog.listener != null) {
            this.giftDialog.listener.onGift(this.giftDialog.phoneInput.getText().toString());
        }
        this.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.giftDialog.dismiss();
    }
}
