package com.zendatix.chehei.activity;

import android.view.View;

/**
 * Shows all point records, type 0, reloads the list from page 1 and closes the filter popup.
 */
class PointDetailAllFilterListener implements View.OnClickListener {

    final PointDetailActivity activity;

    PointDetailAllFilterListener(PointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterButton.setText("全部");
        activity.pointType = 0;
        activity.pageNum = 1;
        activity.loading = false;
        activity.loadPoints(false);
        activity.filterPopup.dismiss();
    }
}
