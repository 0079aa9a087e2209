/*
 * Chrome client for WebViewNoHeadActivity: it passes geolocation prompts to
 * WebViewChromeClient.askForLocation, ignores progress and records each received page title in the
 * activity's titleStack.
 */
package com.zendatix.chehei.activity;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewNoHeadChromeClient extends WebChromeClient {
    final WebViewNoHeadActivity activity;

    WebViewNoHeadChromeClient(WebViewNoHeadActivity activity) {
        this.activity = activity;
    }

    /**
     * Asks the user before granting a page geolocation; the grant is not remembered, since the
     * third argument is false.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        WebViewChromeClient.askForLocation(activity, origin, callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Titles are recorded only while titleStack exists; each reported title is appended, so a
        // new page's title goes on top.
        if (this.activity.titleStack != null) {
            this.activity.titleStack.add(title);
        }
    }
}
