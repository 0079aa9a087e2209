/*
 * WebViewClient for WebViewHaveHeadActivity that routes navigations and recovers from load errors.
 * shouldOverrideUrlLoading sends tel, Alipay and WeChat links to external apps and loads every
 * other URL itself. It adds the activity's extra header when both its key and value are set.
 * onReceivedError retries a failing http or https URL once. For any other URL it shows an alert
 * whose OK button goes back through ErrorDialogOkListener.
 */
package com.zendatix.chehei.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

class WebViewHeadClient extends WebViewClient {
    final WebViewHaveHeadActivity activity;
    /**
     * The last URL reloaded after an error. A match means the single retry is used up; clearing
     * the field on a new navigation makes the retry available again.
     */
    private String retriedUrl;

    WebViewHeadClient(final WebViewHaveHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(final WebView view, final int errorCode,
                                final String description, final String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // A failing http or https URL is reloaded once; any other scheme gets an alert instead.
        if (failingUrl.startsWith("http")) {
            // A second failure of the same URL is ignored, which prevents an endless reload loop.
            if (!failingUrl.equals(retriedUrl)) {
                retriedUrl = failingUrl;
                view.loadUrl(failingUrl);
            }
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The alert cannot be cancelled, so its OK button and the goBack call behind it are the
        // only way to dismiss it.
        builder.setMessage("暂不支持此功能").setCancelable(false)
                .setPositiveButton(android.R.string.ok, new ErrorDialogOkListener(this))
                .setIcon(android.R.drawable.stat_notify_error);
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {

        // tel: links go to the system dialer through ACTION_VIEW instead of loading in the page;
        // without a dialer app the link is ignored.
        if (url.startsWith("tel:")) {//调用拨打电话服务
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
            return true;
        } else if (url.startsWith("alipays://")
                || url.startsWith("weixin://")) {//调用支付宝或微信支付
            // Launch failures, for example when no wallet or chat app is installed, are swallowed.
            // The URL is still reported as handled, so the WebView never tries to load that scheme
            // itself.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
                return true;
            } catch (Exception e) {
                return true;
            }
        } else {
            retriedUrl = null;
            // The extra header is sent only when both key and value are non-empty; a key with an
            // empty value loads the URL with no extra headers.
            if (!TextUtils.isEmpty(activity.extraInfoKey) && !TextUtils.isEmpty(activity.extraInfoValue)) {
                Map<String, String> extraHeaders = new HashMap<String, String>();
                extraHeaders.put(activity.extraInfoKey, activity.extraInfoValue);
                activity.webView.loadUrl(url, extraHeaders);
            } else {
                activity.webView.loadUrl(url);
            }
            return true;
        }

    }

}
