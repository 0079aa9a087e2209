/*
 * Runs the share flow for the JsBridge's activity: it loads a thumbnail only when none is held,
 * then shows the share dialog.
 */
package com.zendatix.chehei.activity;

class WebViewInitRunnable implements Runnable {
    final WebViewNoHeadActivity.JsBridge bridge;

    WebViewInitRunnable(WebViewNoHeadActivity.JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (bridge.activity.thumbBitmap == null) {
            bridge.activity.loadThumbnail();
        }
        bridge.activity.showShareDialog();
    }
}
