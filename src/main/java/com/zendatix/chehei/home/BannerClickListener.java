/*
 * Click listener that hands its fixed BannerBean to the fragment's openBanner, so each banner view
 * opens the banner it was built with.
 */
package com.zendatix.chehei.home;

import android.view.View;

import com.zendatix.chehei.models.BannerBean;

class BannerClickListener implements View.OnClickListener {
    final HomeFragment2 fragment;
    final BannerBean bean;

    BannerClickListener(HomeFragment2 fragment, BannerBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        fragment.openBanner(bean);
    }
}
