/*
 * Switches the card scanning screen between automatic and manual capture, keyed on
 * activity.manualMode. Manual mode draws the viewfinder line, shows the shutter button, stops
 * frame delivery to the activity and uses auto focus. Automatic mode reverses these: it hides the
 * shutter, sends preview frames to the activity for recognition and prefers continuous picture
 * focus. The flag is flipped in each branch, so each tap alternates the mode.
 */
package com.zendatix.chehei.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.util.TypedValue;
import android.view.View;

class LoveCarVLCardModeToggleListener implements View.OnClickListener {

    final LoveCarVLCardActivity activity;

    LoveCarVLCardModeToggleListener(LoveCarVLCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.manualMode) {
            if (activity.viewfinderView != null) {
                activity.viewfinderView.setPaintLine(true);
            }
            activity.modeTextView.setText("当前为手动拍照识别模式");
            activity.hintTextView.setText("");
            activity.modeTextView.setTextColor(Color.WHITE);
            // This is integer division, so a 1080-pixel-wide screen gives a 60-pixel label.
            activity.modeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.screenWidth
                    / 18);
            activity.shutterButton.setVisibility(View.VISIBLE);
            activity.manualMode = true;
            if (null != activity.camera) {
                // 关闭自动拍照识别，开启autofocus自动对焦模式
                activity.camera.setPreviewCallback(null);
                Camera.Parameters parameters = activity.camera.getParameters();
                // On devices without the autofocus feature, the focus mode is left as it was.
                if (activity.getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                activity.camera.setParameters(parameters);
            }

        } else {
            if (activity.viewfinderView != null) {
                activity.viewfinderView.setPaintLine(false);
            }
            activity.modeTextView.setText("当前为自动拍照识别模式");
            activity.hintTextView.setText("正在查找证件...");
            activity.modeTextView.setTextColor(Color.WHITE);
            activity.modeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.screenWidth
                    / 18);
            activity.shutterButton.setVisibility(View.INVISIBLE);
            // 开启自动拍照识别
            if (null != activity.camera) {
                // The activity itself is passed as the preview callback, so it must implement
                // Camera.PreviewCallback, and it receives every frame from here on.
                activity.camera.setPreviewCallback(activity);
                Camera.Parameters parameters = activity.camera.getParameters();
                // Continuous picture focus is tried first and auto focus second; if neither is
                // supported, the focus mode is unchanged.
                if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                } else if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                }
                activity.camera.setParameters(parameters);
            }
            activity.manualMode = false;
        }
    }
}
