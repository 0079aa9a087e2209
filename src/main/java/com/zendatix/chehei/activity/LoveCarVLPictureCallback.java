/*
 * Processes each still picture from the card capture screen by saving it and running the
 * recognizer on the bytes. On success it opens LoveCarVLCardConfirmActivity with the image and a
 * CarInfoBean, then closes this screen 100 ms later. In every case it clears capturing, restores
 * continuous focus when keepFocus is off, and restarts the preview.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;

import com.zendatix.chehei.models.CarInfoBean;

class LoveCarVLPictureCallback implements Camera.PictureCallback {

    final LoveCarVLCardActivity activity;

    LoveCarVLPictureCallback(LoveCarVLCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // A null camera means LoveCarVLCloseRunnable has already released it, so a late picture is
        // ignored.
        if (activity.camera == null) return;
        int nSrcLen = data.length;
        try {
            // A failed save only prints a message; recognition still runs on the in-memory bytes.
            activity.saveImage(data, "VLSrc");
        } catch (Exception e) {
            System.out.println("图像写入失败！");
        }
        Long tsLong1 = System.currentTimeMillis();
        // A return of 0 takes the success path; any other value adds the "unclear image" text
        // instead.
        int nRet = activity.recognizer.VLRecognizePhoto(data, nSrcLen);
        Long tsLong2 = System.currentTimeMillis();
        Long ts = tsLong2-tsLong1;
        activity.vibrator = (Vibrator) activity.getApplication().getSystemService(activity.VIBRATOR_SERVICE);
        activity.vibrator.vibrate(50);
        String sResult = "";
        // 识别结果
        if (nRet == 0) {
            CarInfoBean carInfo = new CarInfoBean();

            // Result slots 0, 6, 7 and 8 fill carNo, vinCode, eCode and drvingCardRegisterTime; no
            // other slots are read.
            carInfo.carNo = activity.recognizer.VLGetResult(0);
            carInfo.vinCode = activity.recognizer.VLGetResult(6);
            carInfo.eCode = activity.recognizer.VLGetResult(7);
            carInfo.drvingCardRegisterTime = activity.recognizer.VLGetResult(8);

            Bundle bundle = new Bundle();
            bundle.putSerializable("carInfoBean", carInfo);
            Intent intent = new Intent(activity, LoveCarVLCardConfirmActivity.class);
            intent.putExtra("imageData", data);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // The close runs 100 ms later on this thread's looper, so the code below still
            // restarts the preview until then.
            new Handler().postDelayed(new LoveCarVLCloseRunnable(this), 100);
        } else {
            sResult += "图像不清晰!" + "\r\n";
            sResult += "请重新拍照!";
        }
        String scannedCode = sResult + "（点击屏幕继续识别）";

        // Cleared before the preview restarts so the next focus callback can shoot again.
        activity.capturing = false;

        if (!activity.keepFocus) {
            activity.camera.cancelAutoFocus();
            // Reattaches the activity to receive preview frames, and switches to continuous
            // picture focus only when the device lists that mode.
            activity.camera.setPreviewCallback(activity);
            Camera.Parameters parameters = activity.camera.getParameters();
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            activity.camera.setParameters(parameters);
        }
        // Android stops the preview when a picture is taken, so it must be restarted before more
        // frames arrive.
        activity.camera.startPreview();
    }
}
