package com.zendatix.chehei.activity.PersonCenter;

import android.content.Intent;
import android.net.Uri;

import com.zendatix.chehei.home.CallDialogFragment;

/**
 * The call dialog's confirm: hands the shown number to the dialer (ACTION_DIAL, so the user still
 * places the call).
 */
class CallDialogListener implements CallDialogFragment.OnDialListener {
    final MyDiscountActivity activity;

    CallDialogListener(MyDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDial(String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
