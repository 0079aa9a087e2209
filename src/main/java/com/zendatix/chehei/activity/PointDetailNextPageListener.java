/*
 * Loads the next page of point records by raising pageNum, setting loading to true and calling
 * loadPoints(false); pointType stays as the current filter left it.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class PointDetailNextPageListener implements View.OnClickListener {

    final PointDetailActivity activity;

    PointDetailNextPageListener(PointDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pageNum += 1;
        activity.loading = true;
        activity.loadPoints(false);
    }
}
