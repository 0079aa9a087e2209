/*
 * Dialog button handler for the SIM attestation screen. A click only dismisses the dialog that
 * delivered it and calls nothing on the activity.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class DevicSIMDismissListener implements DialogInterface.OnClickListener {
    final DevicSIMAttestationActivity activity;

    DevicSIMDismissListener(DevicSIMAttestationActivity devicSIMAttestationActivity) {
        activity = devicSIMAttestationActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
