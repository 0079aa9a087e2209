/*
 * Long-press handler for the web view that offers to save a pressed image through a confirm
 * prompt.
 */
package com.zendatix.chehei.activity;

import android.view.View;
import android.webkit.WebView;

class WebViewLongClickListener implements View.OnLongClickListener {
    final WebViewHaveHeadActivity activity;

    WebViewLongClickListener(WebViewHaveHeadActivity webViewHaveHeadActivity) {
        activity = webViewHaveHeadActivity;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult hitTestResult = activity.webView.getHitTestResult();
        // 5 and 8 are WebView.HitTestResult's IMAGE_TYPE and SRC_IMAGE_ANCHOR_TYPE, so both plain
        // images and linked images qualify.
        if (hitTestResult.getType() == 5 || hitTestResult.getType() == 8) {
            activity.errorAlert("", "保存图片到本地", "确认", "取消", new SaveImageConfirmListener(this, hitTestResult), new SaveImageCancelListener(this));
        }
        // Returning true consumes every long press, whether or not an image was hit.
        return true;
    }
}
