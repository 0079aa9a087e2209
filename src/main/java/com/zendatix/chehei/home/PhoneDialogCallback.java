package com.zendatix.chehei.home;

import android.content.Intent;
import android.net.Uri;

/**
 * The hotline dialog's confirm on the home tab: hands the shown number to the dialer (ACTION_DIAL,
 * so the user still places the call).
 */
class PhoneDialogCallback implements CallDialogFragment.OnDialListener {
    final HomeFragment2 fragment;

    PhoneDialogCallback(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDial(String phone) {
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
