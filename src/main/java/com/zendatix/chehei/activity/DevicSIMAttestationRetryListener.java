/*
 * Dialog button handler that restarts the attestation upload by calling startSubmit on the SIM
 * attestation activity. It does not dismiss the dialog itself.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DevicSIMAttestationRetryListener implements DialogInterface.OnClickListener {
    final DevicSIMAttestationActivity activity;

    DevicSIMAttestationRetryListener(DevicSIMAttestationActivity devicSIMAttestationActivity) {
        activity = devicSIMAttestationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startSubmit();
    }
}
