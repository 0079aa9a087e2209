/*
 * WebViewClient for WebViewActivity that loads every clicked link in the same WebView; returning
 * true tells the WebView that this code has handled the navigation.
 */
package com.zendatix.chehei.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewActivityClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewActivityClient(final WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        view.loadUrl(url);
        return true;
    }
}
