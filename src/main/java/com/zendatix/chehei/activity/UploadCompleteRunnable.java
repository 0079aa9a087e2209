package com.zendatix.chehei.activity;

/**
 * Posted to the UI thread once all uploads finish, so onUploadComplete touches views on the main
 * thread.
 */
class UploadCompleteRunnable implements Runnable {
    final FtpUploadListener owner;

    UploadCompleteRunnable(FtpUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.activity.onUploadComplete();
    }
}
