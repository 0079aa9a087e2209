/*
 * Receives the camera result started by SecondBindingCarPhotoClickListener and routes the file by
 * that listener's selectedIndex. A value of 1 uploads the file with uploadLicenseImage, and any
 * other value uses uploadRegistrationImage. Success and failure both close the photo popup; on
 * success this happens only after the upload call returns.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.util.List;

class SecondBindingCarPhotoCallback implements com.zendatix.chehei.util.ImagePicker.ImagePickListener {
    final SecondBindingCarPhotoClickListener owner;

    SecondBindingCarPhotoCallback(SecondBindingCarPhotoClickListener ownerListener) {
        owner = ownerListener;
    }

    @Override
    public void onImagePicked(boolean traceUnSaved, File outFile, Uri outFileUri) {
        Log.e("filePath==", "" + outFileUri.getPath());
        if (owner.selectedIndex == 1) {
            owner.secondBindingCar.uploadLicenseImage(outFile);
        } else {
            owner.secondBindingCar.uploadRegistrationImage(outFile);
        }
        owner.secondBindingCar.photoPopup.dismiss();
    }

    @Override
    public void onPickFailed(int errorCode, List<String> list) {
        Log.e("failed==", list.toString());
        owner.secondBindingCar.photoPopup.dismiss();
    }
}
