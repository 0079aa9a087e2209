/*
 * Chrome client for the web screen with a header. Each received page title is shown in the title
 * view and pushed onto titleStack. Location requests from pages are answered through an allow or
 * deny alert.
 */
package com.zendatix.chehei.activity;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewChromeClient extends WebChromeClient {
    final WebViewHaveHeadActivity activity;

    WebViewChromeClient(WebViewHaveHeadActivity webViewHaveHeadActivity) {
        activity = webViewHaveHeadActivity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        activity.titleView.setText(title);
        // When titleStack is null, the title is still shown, but the close view is left as it is.
        if (activity.titleStack != null) {
            activity.titleStack.add(title);
            // The close view appears once more than one title has been recorded. For example, a
            // second page title makes the size 2 and shows it.
            if (activity.titleStack.size() > 1) {
                activity.closeView.setVisibility(View.VISIBLE);
            } else {
                activity.closeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        askForLocation(activity, origin, callback);
    }

    /** The location prompt of both web screens' clients. */
    static void askForLocation(BaseActivity activity, final String origin, final GeolocationPermissions.Callback callback) {
        // The origin is passed back with each answer, and the retain flag of false means WebView
        // does not remember the choice for later requests.
        activity.errorAlert("", origin + " 请求获取您的位置信息", "允许", "拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, true, false);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Denying both answers the page and dismisses the alert.
                callback.invoke(origin, false, false);
                dialog.dismiss();
            }
        });
    }
}
