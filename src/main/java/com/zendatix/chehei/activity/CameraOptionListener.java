/*
 * Forwards a tap on the photo dialog's camera option to the attestation activity's takePhoto,
 * which dismisses the dialog and launches the camera.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class CameraOptionListener implements View.OnClickListener
{
    final DevicSIMAttestationActivity activity;

	CameraOptionListener(DevicSIMAttestationActivity activity)
	{
        this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		activity.takePhoto();
	}
}
