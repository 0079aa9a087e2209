package com.zendatix.chehei.activity;

import android.view.View;

/**
 * Shows only earned points, type 1, reloads the list from page 1 and closes the filter popup.
 */
class PointDetailGetFilterListener implements View.OnClickListener {

    final PointDetailActivity activity;

    PointDetailGetFilterListener(PointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterButton.setText("获取");
        activity.pointType = 1;
        activity.pageNum = 1;
        activity.loading = false;
        activity.loadPoints(false);
        activity.filterPopup.dismiss();
    }
}
