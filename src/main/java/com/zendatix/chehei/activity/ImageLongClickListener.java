/*
 * Offers to save an image when the user long-presses an image or an image link inside the web
 * view.
 */
package com.zendatix.chehei.activity;

import android.view.View;
import android.webkit.WebView;

class ImageLongClickListener implements View.OnLongClickListener {

    final WebViewShareActivity activity;

    ImageLongClickListener(WebViewShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        WebView.HitTestResult result = activity.webView.getHitTestResult();
        // Both the plain image type and the image-inside-link type trigger the save prompt.
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            activity.errorAlert("", "保存图片到本地", "确认", "取消", new SaveImageClickListener2(this, result), new CancelClickListener(this));
        }
        // Returning true consumes the long press even when it did not land on an image.
        return true;
    }
}
