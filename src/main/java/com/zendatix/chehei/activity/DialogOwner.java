/*
 * WebView client that WebViewNoHeadActivity installs. shouldOverrideUrlLoading handles every link
 * itself, and onReceivedError reacts to failed loads. The two callbacks share retriedUrl: a new
 * link clears it, so each failing address gets one reload per navigation. After that, further
 * errors for the same address are dropped silently.
 */
package com.zendatix.chehei.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the no-header web page's links in its WebView: a failed http(s) load is retried once, tel:
 * and the Alipay/WeChat payment schemes go to the apps that handle them, and a link of any other
 * scheme gets an alert whose button leaves the page (DialogOwnerClickListener).
 */
class DialogOwner extends WebViewClient {
    final WebViewNoHeadActivity activity;
    /**
     * Address last reloaded after an error. It is null until the first failure, and again after
     * every link load.
     */
    private String retriedUrl;

    DialogOwner(WebViewNoHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The "http" prefix also matches https. Example: a page fails, so retriedUrl takes its
        // address and it loads again; if that load also fails, equals matches and nothing more
        // happens.
        if (failingUrl.startsWith("http")) {
            if (!failingUrl.equals(retriedUrl)) {
                retriedUrl = failingUrl;
                view.loadUrl(failingUrl);
            }
            return;
        }
        new AlertDialog.Builder(activity).setMessage("暂不支持此功能").setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogOwnerClickListener(this))
                .setIcon(android.R.drawable.stat_notify_error).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:") || url.startsWith("alipays://") || url.startsWith("weixin://")) {
            // Without an app for the scheme the link is dropped rather than loaded as a page.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returning true means the WebView never tries to render these schemes itself, even
            // when no app took them.
            return true;
        }
        retriedUrl = null;
        // Loading the link explicitly and returning true keeps the navigation inside this view.
        view.loadUrl(url);
        return true;
    }
}
