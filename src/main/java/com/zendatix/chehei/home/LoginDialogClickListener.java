/*
 * Dialog button listener that starts the Login activity from the fragment's host activity and then
 * dismisses the dialog.
 */
package com.zendatix.chehei.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.zendatix.chehei.activity.Login;

class LoginDialogClickListener implements DialogInterface.OnClickListener {
    final HomeFragment fragment;

    LoginDialogClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fragment's host activity serves as the context for the explicit Intent to Login.
        Intent intent = new Intent(this.fragment.getActivity(), Login.class);
        this.fragment.startActivity(intent);
        dialog.dismiss();
    }
}
