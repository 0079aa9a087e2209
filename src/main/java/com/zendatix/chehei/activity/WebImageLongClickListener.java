/*
 * Long-press handler for the web view: when the pressed element is an image, a dialog asks whether
 * to save it, with SaveImageClickListener doing the save and DismissClickListener closing the
 * dialog.
 */
package com.zendatix.chehei.activity;

import android.view.View;
import android.webkit.WebView;

class WebImageLongClickListener implements View.OnLongClickListener {
    final WebViewNoHeadActivity activity;

    WebImageLongClickListener(WebViewNoHeadActivity webViewNoHeadActivity) {
        this.activity = webViewNoHeadActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        final WebView.HitTestResult result = activity.webView.getHitTestResult();
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE) {
            activity.errorAlert("",
                    "保存图片到本地",
                    "确认", "取消",
                    new SaveImageClickListener(this, result),
                    new DismissClickListener(this));
        }
        // Linked images get the same dialog as plain images.
        if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            activity.errorAlert("",
                    "保存图片到本地",
                    "确认", "取消",
                    new SaveImageClickListener(this, result),
                    new DismissClickListener(this));
        }
        // Returning true consumes every long press, whether or not it hit an image.
        return true;
    }
}
