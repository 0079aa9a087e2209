/*
 * Asks ShopIndexActivity for the next page of goods when a list scroll comes to rest on the very
 * last row. It remembers the last visible position and the on-screen top of the last child. A rest
 * at a new spot loads one page; a rest at the same spot shows a toast only while the activity is
 * still loading.
 */
package com.zendatix.chehei.activity;

import android.view.View;
import android.widget.AbsListView;

class ShopScrollListener implements AbsListView.OnScrollListener {
    final ShopIndexActivity activity;
    private int lastVisiblePosition;
    private int lastItemTop;

    ShopScrollListener(final ShopIndexActivity activity) {
        super();
        this.lastVisiblePosition = 0;
        this.lastItemTop = 0;
        this.activity = activity;
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        switch (scrollState) {
            // Scroll state 0 is AbsListView's idle state; moving or flinging states do nothing.
            case 0:
                // 停止滚动且已到列表底部时加载下一页
                if (view.getCount() > 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
                    final View v = view.getChildAt(view.getChildCount() - 1);
                    final int[] loc = new int[2];
                    v.getLocationOnScreen(loc);
                    final int distance = loc[1];
                    // Example: a first rest at row 19 with top 1500 differs from the stored 0 and
                    // 0, so both values are stored. pageNum goes up by one and loadGoods runs
                    // unless a load is in progress. The break skips the reset below, so a second
                    // rest at row 19 and 1500 matches.
                    if (view.getLastVisiblePosition() != lastVisiblePosition || lastItemTop != distance) {
                        lastVisiblePosition = view.getLastVisiblePosition();
                        lastItemTop = distance;
                        if (!activity.loading) {
                            this.activity.pageNum++;
                            activity.loadGoods(activity.offset, this.activity.pageNum);
                        }
                        break;
                    }
                    if (view.getLastVisiblePosition() == lastVisiblePosition && lastItemTop == distance && activity.loading) {
                        activity.showSafeToast("本类商品加载完毕");
                    }
                }
                // Reached on every other idle path, so the next rest at the bottom counts as a new
                // spot.
                lastVisiblePosition = 0;
                lastItemTop = 0;
                break;
            default:
                break;
        }
    }
}
