/*
 * Mirrors each page title reported by the web view into the screen's title view and records it in
 * the activity's history list, which is created on first use.
 */
package com.zendatix.chehei.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.ArrayList;

class WebTitleChromeClient extends WebChromeClient {
    final WebViewTitleActivity activity;

    WebTitleChromeClient(WebViewTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.titleView.setText(title);
        if(activity.history==null){
            activity.history = new ArrayList<>();
        }
        // Every reported title is appended, so a page that reports its title twice appears twice
        // in the history.
        activity.history.add(title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
