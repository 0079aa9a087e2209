/*
 * Chrome client for WebViewActivity; its progress callback is empty, so page load progress causes
 * no visible change.
 */
package com.zendatix.chehei.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient2 extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient2(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(final WebView view, final int newProgress) {
    }
}
