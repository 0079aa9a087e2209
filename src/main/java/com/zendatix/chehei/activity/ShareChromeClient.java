package com.zendatix.chehei.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Records the titles of the pages the share screen visits (its history, cleared when it closes);
 * the screen has no title bar to show them in.
 */
class ShareChromeClient extends WebChromeClient {
    final WebViewShareActivity activity;

    ShareChromeClient(WebViewShareActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the super call so the default title handling still runs before the title is recorded.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // A title that arrives while the activity's history is null is dropped instead of throwing
        // a NullPointerException.
        if (activity.history != null) {
            activity.history.add(title);
        }
    }
}
