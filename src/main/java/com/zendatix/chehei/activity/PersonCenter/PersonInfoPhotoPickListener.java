/*
 * Receives ImagePicker results for PersonInfoActivity and reaches the activity through the avatar
 * click listener that created it. A picked file is shown in myHead through Glide and passed to
 * uploadAvatar. On success and on failure alike, the activity's popupWindow is dismissed.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.util.ImagePicker;

import java.io.File;
import java.util.List;

class PersonInfoPhotoPickListener implements ImagePicker.ImagePickListener {
    final PersonInfoAvatarClickListener owner;

    PersonInfoPhotoPickListener(PersonInfoAvatarClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onImagePicked(boolean isTakePhoto, File outFile, Uri uri) {
        Log.e("outFile==", "" + outFile.toString());
        Glide.with(this.owner.activity).load(outFile).into(this.owner.activity.myHead);
        this.owner.activity.uploadAvatar(outFile);
        this.owner.activity.popupWindow.dismiss();
    }

    @Override
    public void onPickFailed(int flag, List<String> permissions) {
        Log.e("failed==", permissions.toString());
        this.owner.activity.popupWindow.dismiss();
    }
}
