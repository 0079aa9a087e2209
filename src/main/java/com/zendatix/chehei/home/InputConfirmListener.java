/*
 * Handles the confirm tap of InputDialogFragment. It reads the fragment's nameInput, rejects an
 * empty name or a trimmed length outside 2 to 10 with a toast, and otherwise saves the name to
 * UserModel. It then hides the keyboard, dismisses the dialog, posts an EmptyHolder event on the
 * default EventBus, and notifies the target fragment (RESULT_OK) and the optional listener, in
 * that order.
 */
package com.zendatix.chehei.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.zendatix.chehei.common.EmptyHolder;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

class InputConfirmListener implements View.OnClickListener {
    final InputDialogFragment fragment;
    final Dialog dialog;

    InputConfirmListener(InputDialogFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(fragment.nameInput.getText().toString())) {
            fragment.showToast("用户名不能为空，设置失败");
            return;
        }
        // The empty check uses the raw text, but the length check trims first. For example, "  a
        // " passes the first check, then trims to length 1 and is rejected. " ab " passes and is
        // saved untrimmed, spaces included.
        if (fragment.nameInput.getText().toString().trim().length() > 10 ||
                fragment.nameInput.getText().toString().trim().length() < 2) {
            fragment.showToast("用户名长度为2~10位");
            return;
        }

        UserModel.getInstance().setFirstName(fragment.nameInput.getText().toString());
        UserModel.getInstance().save();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        fragment.dismiss();
        EventBus.getDefault().post(new EmptyHolder());
        Fragment target = fragment.getTargetFragment();
        if (target != null) {
            target.onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, null);
        }
        if (fragment.listener != null) {
            fragment.listener.onInputConfirmed(fragment);
        }
    }
}
