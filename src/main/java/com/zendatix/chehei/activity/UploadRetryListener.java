/*
 * Retry button of the upload-timeout prompt. It reaches the attestation activity through the
 * timeout runnable and calls startSubmit to upload again.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;

class UploadRetryListener implements DialogInterface.OnClickListener {
    final DevicSIMTimeoutRunnable owner;

    UploadRetryListener(DevicSIMTimeoutRunnable devicSIMTimeoutRunnable) {
        owner = devicSIMTimeoutRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.startSubmit();
    }
}
