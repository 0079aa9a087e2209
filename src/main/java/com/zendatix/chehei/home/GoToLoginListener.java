/*
 * Dialog button listener that starts the Login activity from PersonFragment's host activity and
 * then dismisses the dialog, whichever button fired it.
 */
package com.zendatix.chehei.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.zendatix.chehei.activity.Login;

class GoToLoginListener implements android.content.DialogInterface.OnClickListener {
    final PersonFragment fragment;

    GoToLoginListener(PersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(fragment.getActivity(), Login.class);
        fragment.startActivity(i);
        dialog.dismiss();
    }
}
