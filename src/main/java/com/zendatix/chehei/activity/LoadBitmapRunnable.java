/*
 * Fetches the share thumbnail from the activity's share image URL and stores it on that activity,
 * doing the work on whichever thread runs this Runnable.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.util.BitmapUtils;

class LoadBitmapRunnable implements Runnable {

    final PaymentResultActivity activity;

    LoadBitmapRunnable(PaymentResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.shareThumb = BitmapUtils.loadBitmap(activity.shareImageUrl);
    }
}
