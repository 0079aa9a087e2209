/*
 * Dialog button handler for a login prompt that opens the Login screen from the fragment and then
 * dismisses the dialog.
 */
package com.zendatix.chehei.home;

import android.content.DialogInterface;
import android.content.Intent;

import com.zendatix.chehei.activity.Login;

class LoginPromptConfirmListener implements DialogInterface.OnClickListener {
    final OilRechargeFragment host;

    LoginPromptConfirmListener(OilRechargeFragment oilRechargeFragment) {
        host = oilRechargeFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getActivity returns null once the fragment is detached, so this handler needs the
        // fragment to still be attached.
        Intent intent = new Intent(host.getActivity(), Login.class);
        host.startActivity(intent);
        dialog.dismiss();
    }
}
