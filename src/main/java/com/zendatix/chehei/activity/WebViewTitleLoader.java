package com.zendatix.chehei.activity;

import com.zendatix.chehei.util.BitmapUtils;

/**
 * Fetches the thumbnail for the page's image URL; the result is only stored in the field, not
 * shown.
 */
class WebViewTitleLoader implements Runnable {

    final WebViewTitleActivity activity;

    WebViewTitleLoader(WebViewTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // BitmapUtils.loadBitmap takes a URL, so this is meant to run off the main thread.
        activity.thumbnail = BitmapUtils.loadBitmap(activity.imageUrl);
    }
}
