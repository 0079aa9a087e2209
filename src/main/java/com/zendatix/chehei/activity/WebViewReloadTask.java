/*
 * Runnable that, when run, calls goBack() on the activity held by the given JsBridge.
 */
package com.zendatix.chehei.activity;

class WebViewReloadTask implements Runnable {
    final WebViewNoHeadActivity.JsBridge owner;

    WebViewReloadTask(WebViewNoHeadActivity.JsBridge owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.goBack();
    }
}
