/*
 * Toggles the camera torch on the card scanning screen, showing a toast when the device has no
 * flash or the camera rejects the new settings.
 */
package com.zendatix.chehei.activity;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.View;
import android.widget.Toast;

import com.zendatix.chehei.R;

class LoveCarVLCardFlashListener implements View.OnClickListener {

    final LoveCarVLCardActivity activity;

    LoveCarVLCardFlashListener(LoveCarVLCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 打开和关闭闪光灯
        if (!activity.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH)) {
            // Without the camera flash feature, the method returns before touching the camera.
            String toast = activity.getResources().getString(R.string.libBankCard_flash_exception);
            Toast.makeText(activity, toast, Toast.LENGTH_LONG).show();
            return;
        }
        if (null != activity.camera) {
            Camera.Parameters params = activity.camera.getParameters();
            String flashMode = params.getFlashMode();
            // Torch on switches to off with exposure compensation 0; any other mode, such as off
            // or auto, switches to torch with compensation -1.
            if (flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                params.setExposureCompensation(0);
            } else {
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                params.setExposureCompensation(-1);
            }
            try {
                activity.camera.setParameters(params);
            } catch (Exception e) {
                String toast = activity.getResources().getString(
                        R.string.libBankCard_flash_exception);
                Toast.makeText(activity, toast, Toast.LENGTH_LONG).show();
            }
            // The preview is restarted even when setParameters failed, so the camera keeps showing
            // frames with its previous settings.
            activity.camera.startPreview();
        }

    }
}
