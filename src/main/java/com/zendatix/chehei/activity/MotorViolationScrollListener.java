/*
 * Watches a motor-violation list's scrolling: once the list settles at the bottom, the activity
 * shows a single toast, and on each scroll the activity's refresh layout is told whether to
 * intercept touches.
 */
package com.zendatix.chehei.activity;

import android.support.v7.widget.RecyclerView;

class MotorViolationScrollListener extends RecyclerView.OnScrollListener {
    final MotorViolationActivity activity;

    MotorViolationScrollListener(MotorViolationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is idle, and canScrollVertically(1) returning false means there is no more
        // content below; the activity's flag limits the toast to one showing.
        if (newState == 0 && !recyclerView.canScrollVertically(1) && !this.activity.bottomToastShown) {
            this.activity.showSafeToast("别拽了，到底了～");
            this.activity.bottomToastShown = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int childTop;
        super.onScrolled(recyclerView, dx, dy);
        // A null or empty list counts as a first-child top of 0, so interception is turned off.
        if (recyclerView == null || recyclerView.getChildCount() == 0) {
            childTop = 0;
        } else {
            childTop = recyclerView.getChildAt(0).getTop();
        }
        // The container may intercept touches only while the list is scrolled away from its top
        if (childTop >= 0) {
            this.activity.refreshLayout.setmInterceptor(false);
        } else {
            this.activity.refreshLayout.setmInterceptor(true);
        }
    }
}
