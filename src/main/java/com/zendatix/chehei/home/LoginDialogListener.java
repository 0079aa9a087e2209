/*
 * Dialog button listener that opens the Login activity through its HomeFragment2 and then
 * dismisses the dialog, whichever button fired it.
 */
package com.zendatix.chehei.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.zendatix.chehei.activity.Login;

class LoginDialogListener implements DialogInterface.OnClickListener {
    final HomeFragment2 fragment;

    LoginDialogListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent it = new Intent(fragment.getActivity(), Login.class);
        fragment.startActivity(it);
        dialog.dismiss();
    }
}
