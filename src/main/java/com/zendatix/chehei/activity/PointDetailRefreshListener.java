/*
 * Pull-to-refresh handler that restarts the point list at page 1 with loading cleared. Among the
 * point listeners shown, it is the only one that passes true to loadPoints.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.ui_elements.pullrefleshview.PullRefreshLayout;

class PointDetailRefreshListener implements PullRefreshLayout.OnRefreshListener{

    final PointDetailActivity activity;

    PointDetailRefreshListener(PointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.pageNum = 1;
        activity.loading = false;
        activity.loadPoints(true);
    }
}
