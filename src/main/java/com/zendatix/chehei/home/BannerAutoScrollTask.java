/*
 * Advances the banner position of a HomeFragment2 by one, wrapping to zero after the last image,
 * then sends a message so its handler shows that page.
 */
package com.zendatix.chehei.home;

class BannerAutoScrollTask implements Runnable {
    final HomeFragment2 fragment;

    BannerAutoScrollTask(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.bannerImages == null || this.fragment.bannerImages.length == 0) {
            return;
        }
        this.fragment.bannerPosition = (this.fragment.bannerPosition + 1) % this.fragment.bannerImages.length;
        this.fragment.bannerHandler.obtainMessage().sendToTarget();
    }
}
