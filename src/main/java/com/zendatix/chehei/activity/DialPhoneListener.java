package com.zendatix.chehei.activity;

import android.content.Intent;
import android.net.Uri;

import com.zendatix.chehei.home.CallDialogFragment;

/**
 * Confirm button of the insurer screen's call dialog: opens the dialer with the number filled in
 * (ACTION_DIAL, so the user still places the call).
 */
class DialPhoneListener implements CallDialogFragment.OnDialListener {
    final CarInsuranceCompanyActivity activity;

    DialPhoneListener(CarInsuranceCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDial(String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
