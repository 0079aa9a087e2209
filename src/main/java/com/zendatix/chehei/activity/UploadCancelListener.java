/*
 * Cancel button of the upload-timeout prompt raised by DevicSIMTimeoutRunnable. A click only
 * dismisses the prompt and does not resubmit.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class UploadCancelListener implements DialogInterface.OnClickListener {
    final DevicSIMTimeoutRunnable owner;

    UploadCancelListener(DevicSIMTimeoutRunnable devicSIMTimeoutRunnable) {
        owner = devicSIMTimeoutRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
