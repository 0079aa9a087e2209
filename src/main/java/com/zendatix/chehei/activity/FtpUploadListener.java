/*
 * Counts finished FTP uploads in the activity's pollCount and, on the third, posts
 * UploadCompleteRunnable to the UI thread so the registration is submitted there.
 */
package com.zendatix.chehei.activity;

import android.annotation.SuppressLint;

import com.zendatix.chehei.util.FileUploader;

import java.io.File;

class FtpUploadListener implements FileUploader.FtpListener {
    final AttestationUploadTask owner;

    FtpUploadListener(AttestationUploadTask owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onFtpProgress(String message, long size, File file) {
        // Messages are matched by exact string; any other message is ignored.
        if (message.equals("ftp文件上传成功")) {
            // pollCount is not reset here, and the equality test fires only when the count reaches
            // exactly 3, so a fourth success posts nothing.
            owner.activity.pollCount++;
            // continue once all three files have been uploaded
            if (this.owner.activity.pollCount == 3)
                this.owner.activity.runOnUiThread(new UploadCompleteRunnable(this));

        } else if (message.equals("ftp文件正在上传")) {
            file.length();
        }
    }
}
