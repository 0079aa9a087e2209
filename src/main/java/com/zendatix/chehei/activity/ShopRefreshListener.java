/*
 * Pull-to-refresh handler that reloads the shop's goods list from its first page.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.ui_elements.pullrefleshview.PullRefreshLayout;

class ShopRefreshListener implements PullRefreshLayout.OnRefreshListener{

    final ShopIndexActivity activity;

    ShopRefreshListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Resetting pageNum before the call makes the reload start at page 1, whatever page was
        // reached. The current offset is kept, and true is passed as the third argument.
        activity.pageNum = 1;
        activity.loadGoodsPage(activity.offset, activity.pageNum, true);
    }
}
