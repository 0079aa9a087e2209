/*
 * Posted to the UI thread by UploadProgressListener after the avatar upload succeeds; it calls
 * uploadPortrait and then closes the loading dialog.
 */
package com.zendatix.chehei.activity;

class PointDetailRefreshRunnable implements Runnable{

    final UploadProgressListener upl;

    PointDetailRefreshRunnable(UploadProgressListener upl) {
        this.upl = upl;
    }
    @Override
    public void run() {
        upl.owner.activity.uploadPortrait();
        upl.owner.activity.dismissTransparentLoadingDialog();
    }
}
