package com.zendatix.chehei.activity;

/**
 * Posted to the UI thread once all three photos are uploaded: the real-name registration that
 * names them is sent from the main thread.
 */
class UploadCompleteRunnable implements Runnable {
    final FtpUploadListener owner;

    UploadCompleteRunnable(FtpUploadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.activity.submitRegistration();
    }
}
