/*
 * Uploads the cropped avatar file with FileUploader to a remote path built from
 * AppConfig.channelType and the current user id, and reports progress to an
 * UploadProgressListener.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.FileUploader;

import java.io.File;
import java.io.IOException;

class AvatarUploadRunnable implements Runnable {

    final UserSettingActivity activity;

    AvatarUploadRunnable(UserSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // croppedPath is read when run executes, so it must be set before this runnable starts.
        File file = new File(activity.croppedPath);
        try {
            FileUploader fileUploader = new FileUploader();
            // Remote path is "<channelType>/<userId>"; an IOException is only printed and
            // uploadStatus stays unchanged.
            fileUploader.upload(file, AppConfig.channelType + "/" + UserModel.getInstance().getUserId(),
                    new UploadProgressListener(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
