package com.zendatix.chehei.activity;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewNoHeadChromeClient extends WebChromeClient {
    final WebViewNoHeadActivity activity;

    WebViewNoHeadChromeClient(WebViewNoHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Grants location to whichever origin asks. The false argument means the grant is not
        // remembered.
        callback.invoke(origin, true, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Every received title is pushed, repeats included, but only when the stack exists.
        if (this.activity.titleStack != null) {
            this.activity.titleStack.add(title);
        }
    }
}
