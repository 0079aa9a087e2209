/*
 * Handles a long press on the web view. When the touched element is an image, it asks whether to
 * save it; the confirm button goes to the save listener and the other button only dismisses.
 */
package com.zendatix.chehei.activity;

import android.view.View;
import android.webkit.WebView;

class ImageLongClickListener2 implements View.OnLongClickListener {

    final WebViewTitleActivity activity;

    ImageLongClickListener2(WebViewTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        // The hit test result describes the element under the last touch; it is passed to the save
        // listener, which reads the image address from it.
        WebView.HitTestResult result = this.activity.webView.getHitTestResult();
        // 5 = image, 8 = image inside a link
        if (result.getType() == 5 || result.getType() == 8) {
            this.activity.errorAlert("", "保存图片到本地", "确认", "取消", new SaveImageClickListener3(this, result), new DismissDialogListener4(this));
        }

        // Returning true marks the long press as handled, even when the element is not an image.
        return true;
    }
}
