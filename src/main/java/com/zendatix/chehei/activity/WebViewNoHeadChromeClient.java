package com.zendatix.chehei.activity;

import android.content.DialogInterface;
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
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        activity.errorAlert("", origin + " 请求获取您的位置信息", "允许", "拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, true, false);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, false, false);
            }
        });
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (this.activity.titleStack != null) {
            this.activity.titleStack.add(title);
        }
    }
}
