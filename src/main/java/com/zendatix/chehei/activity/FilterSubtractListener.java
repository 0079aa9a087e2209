package com.zendatix.chehei.activity;

import android.view.View;

class FilterSubtractListener implements View.OnClickListener {
    final PointDetailActivity activity;

    FilterSubtractListener(final PointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.filterButton.setText("消耗");
        activity.pointType = 2;
        // Reset so the point callback loads page 1 and clears the old items instead of appending the
        // new ones after them.
        activity.pageNum = 1;
        activity.loading = false;
        activity.loadPoints(false);
        activity.filterPopup.dismiss();
    }
}
