/*
 * Loads the share thumbnail from shareImageUrl, which ShareInfoCallback fills in, into the
 * activity's thumbBitmap.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.util.BitmapUtils;

class ResolveParamRunnable implements Runnable {
    final WebViewHaveHeadActivity activity;

    ResolveParamRunnable(WebViewHaveHeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.thumbBitmap = BitmapUtils.loadBitmap(this.activity.shareImageUrl);
    }
}
