/*
 * Runs after the nickname dialog confirms: it shows the user model's full name on the settings
 * screen, saves the model, and then calls the activity's name update.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.home.InputDialogFragment;
import com.zendatix.chehei.models.UserModel;

class NicknameSavedListener implements InputDialogFragment.OnInputConfirmedListener {
    final NicknameEditClickListener clickListener;

    NicknameSavedListener(NicknameEditClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onInputConfirmed(InputDialogFragment dialog) {
        // The label is filled from the user model, not from the dialog, so it shows whatever name
        // the model holds at confirm time.
        clickListener.activity.nameText.setText(UserModel.getInstance().getFullName());
        UserModel.getInstance().save();
        clickListener.activity.updateUserName();
    }
}
