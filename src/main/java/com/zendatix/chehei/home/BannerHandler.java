/*
 * On any message, moves the fragment's banner pager to the stored bannerPosition, so page changes
 * run on the handler's looper thread.
 */
package com.zendatix.chehei.home;

import android.os.Handler;
import android.os.Message;

class BannerHandler extends Handler {
    final HomeFragment2 fragment;

    BannerHandler(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.bannerPager.setCurrentItem(fragment.bannerPosition);
    }
}
