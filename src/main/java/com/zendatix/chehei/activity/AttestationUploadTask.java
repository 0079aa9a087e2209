/*
 * Runnable for a background thread that uploads the activity's photos list through FileUploader.
 * The files go to a remote folder named by the channel type and the current user id, and
 * FtpUploadListener receives the progress reports. An IOException from creating or running the
 * uploader is only printed.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.util.FileUploader;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;

class AttestationUploadTask implements Runnable {
        final DevicSIMAttestationActivity activity;

        AttestationUploadTask(DevicSIMAttestationActivity _activity) {
            this.activity = _activity;
        }

        @Override
        public void run() {
            File tempFile = new File(activity.filePath);
            FileUploader upload;
            try {
                upload = new FileUploader();
                upload.uploadFiles((LinkedList) activity.photos, AppConfig.channelType + "/" + UserModel.getInstance().getUserId(), new FtpUploadListener(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
