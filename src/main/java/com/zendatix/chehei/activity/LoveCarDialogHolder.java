/*
 * WebView client that WebViewTitleActivity installs, keeping that activity's headers on each link
 * load. It shares a single retriedUrl between the error and navigation callbacks. Each failing
 * http(s) address is reloaded at most once, until the next link clears the field and allows a new
 * retry.
 */
package com.zendatix.chehei.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the titled web page's links in its WebView, with the page's Referer header: a failed
 * http(s) load is retried once, tel: links go to the dialer, and a link of any other scheme gets
 * an alert whose button goes back (LoveCarDialogConfirmListener).
 */
class LoveCarDialogHolder extends WebViewClient {
    final WebViewTitleActivity activity;
    /**
     * Address already reloaded after an error; reset to null on each link load.
     */
    private String retriedUrl;

    LoveCarDialogHolder(WebViewTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (failingUrl.startsWith("http")) {
            if (!failingUrl.equals(retriedUrl)) {
                retriedUrl = failingUrl;
                view.loadUrl(failingUrl);
            }
            return;
        }
        new AlertDialog.Builder(activity).setMessage("暂不支持此功能").setCancelable(false)
                .setPositiveButton(android.R.string.ok, new LoveCarDialogConfirmListener(this))
                .setIcon(android.R.drawable.stat_notify_error).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            // Without a dialer app the link is ignored.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
            }
            return true;
        }
        retriedUrl = null;
        // Link loads carry activity.headers, so every page the user reaches sends the same header
        // set.
        view.loadUrl(url, activity.headers);
        return true;
    }
}
