/*
 * Click handler that passes every click on its view to the attestation activity's album picker,
 * whichever view was clicked.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class AttestationClickListener implements View.OnClickListener {
    final DevicSIMAttestationActivity activity;

    AttestationClickListener(DevicSIMAttestationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickFromAlbum();
    }
}
