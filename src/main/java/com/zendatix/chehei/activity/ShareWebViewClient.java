package com.zendatix.chehei.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShareWebViewClient extends WebViewClient {

    final WebViewShareActivity shareActivity;

    /**
     * Holds the last URL reloaded after an error; null means no retry has happened for the current
     * navigation.
     */
    private String retriedUrl;

    ShareWebViewClient(final WebViewShareActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // http and https failures are reloaded once. Other schemes show a dialog
        // whose button closes the activity.
        super.onReceivedError(view, errorCode, description, failingUrl);
        //判断是否是网页地址
        if (failingUrl.startsWith("http")) {
            // The first failure of a URL reloads it; a second failure of that same URL is left
            // alone, so the view does not reload in an endless loop.
            if (!failingUrl.equals(retriedUrl)) {
                retriedUrl = failingUrl;
                //重新加载失败的网页
                view.loadUrl(failingUrl);
            }
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(shareActivity);
            builder.setMessage("暂不支持此功能")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new RetryClickListener(this))
                    .setIcon(android.R.drawable.stat_notify_error);
            // 不支持的链接，弹出提示对话框。
            builder.create().show();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {

        // tel: links go to the system handler. If no app handles them, the link is ignored.
        if (url.startsWith("tel:")) {
            // 网页上的电话链接，交由Android系统“拨号程序"处理。
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                shareActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
            // Returning true tells the WebView that the URL has been handled, so it does not try
            // to load the tel: link itself.
            return true;
        } else if (url.startsWith("alipays://") || url.startsWith("weixin://")) {
            // 网页上的支付宝或微信支付链接，交由Android系统“支付宝或微信"处理。
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                shareActivity.startActivity(intent);
            } catch (Exception e) {
            }
            return true;
        }
        else {
            retriedUrl = null;
            //修改referer
            shareActivity.headers.clear();
            shareActivity.headers.put("Referer", url);
            view.loadUrl(url, shareActivity.headers);
            return true;
        }
    }
}
