/*
 * Runnable that fetches a bitmap from the activity's imageUrl through BitmapUtils and stores it in
 * the activity's thumbnail field without displaying it.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.util.BitmapUtils;

class CouponDetailsLoader implements Runnable {
    final CouponDetailsActivity activity;

    CouponDetailsLoader(final CouponDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.thumbnail = BitmapUtils.loadBitmap(activity.imageUrl);
    }
}
