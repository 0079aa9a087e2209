/*
 * Runnable for WebViewShareActivity's JsBridge that loads the share thumbnail when none is held
 * yet, then shows the share dialog.
 */
package com.zendatix.chehei.activity;

class ShareRetryRunnable implements Runnable {
    final WebViewShareActivity.JsBridge jsBridge;

    ShareRetryRunnable(WebViewShareActivity.JsBridge jsBridge) {
        this.jsBridge = jsBridge;
    }

    @Override
    public void run() {
        if (jsBridge.activity.thumbnail == null)
            jsBridge.activity.loadThumbnail();
        jsBridge.activity.showShareDialog();
    }
}
