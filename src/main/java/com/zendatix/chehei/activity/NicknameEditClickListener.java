/*
 * Opens an input dialog titled for setting the nickname and attaches a listener that, once input
 * is confirmed, refreshes and saves the user name on the settings screen; the title travels in the
 * KEY_TITLE argument.
 */
package com.zendatix.chehei.activity;

import android.os.Bundle;
import android.view.View;

import com.zendatix.chehei.home.InputDialogFragment;

class NicknameEditClickListener implements View.OnClickListener {
    final UserSettingActivity activity;

    NicknameEditClickListener(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputDialogFragment dialog = new InputDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_TITLE", "设置昵称");
        dialog.setArguments(bundle);
        dialog.setListener(new NicknameSavedListener(this));
        dialog.show(activity.getFragmentManager(), "修改昵称");
    }
}
