package com.zendatix.chehei.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A call dialog's confirm (the home tab's hotline, the insurer screen, the coupon screen): opens the
 * dialer with the shown number filled in (ACTION_DIAL, so the user still places the call).
 */
public class DialPhoneListener implements CallDialogFragment.OnDialListener {
    final Context context;

    public DialPhoneListener(Context context) {
        this.context = context;
    }

    @Override
    public void onDial(String phone) {
        // ACTION_DIAL needs no CALL_PHONE permission. A context that is not an Activity would also
        // need FLAG_ACTIVITY_NEW_TASK on this intent.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
