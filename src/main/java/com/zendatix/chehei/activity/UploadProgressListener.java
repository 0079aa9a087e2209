/*
 * Receives FileUploader progress for the avatar upload and matches the status strings by their
 * exact text.
 */
package com.zendatix.chehei.activity;

import android.annotation.SuppressLint;
import android.util.Log;

import com.zendatix.chehei.util.FileUploader;

import java.io.File;

class UploadProgressListener implements FileUploader.FtpListener {

    final AvatarUploadRunnable owner;

    UploadProgressListener(AvatarUploadRunnable owner) {
        this.owner = owner;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onFtpProgress(String status, long value, File file) {
        if (status.equals("ftp文件上传成功")) {
            // Each success message adds 1, and only the step to exactly 1 posts
            // PointDetailRefreshRunnable. If NetworkTimeoutRunnable has already set -1, a later
            // success only reaches 0, so nothing is posted.
            owner.activity.uploadStatus += 1;
            if (owner.activity.uploadStatus == 1) {
                owner.activity.runOnUiThread(new PointDetailRefreshRunnable(this));
            }
        } else if (status.equals("ftp文件正在上传")) {
            // The percentage uses float division, so 512 of 2048 bytes logs 25%.
            Log.d("UserSettingActivity", "-----上传---" + (int) ((float) value / file.length() * 100) + "%");
        }
    }
}
