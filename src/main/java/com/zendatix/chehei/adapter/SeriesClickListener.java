/*
 * Handles a series header click. A series with a null or empty carName list is chosen directly:
 * its carSeries goes into AppConfig.carInfo.carSerious and the activity finishes. Otherwise the
 * row's sub-item view toggles between VISIBLE and GONE.
 */
package com.zendatix.chehei.adapter;

import android.view.View;

import com.zendatix.chehei.constants.AppConfig;

class SeriesClickListener implements View.OnClickListener {
    final SeriesAdapter adapter;
    final int position;
    final View subItemsView;

    SeriesClickListener(SeriesAdapter adapter, int position, View subItemsView) {
        this.adapter = adapter;
        this.position = position;
        this.subItemsView = subItemsView;
    }

    @Override
    public void onClick(View v) {
        if (adapter.seriesList.get(position).carName == null || adapter.seriesList.get(position).carName.size() == 0) {
            AppConfig.carInfo.carSerious = adapter.seriesList.get(position).carSeries;
            adapter.activity.finish();
        } else {
            // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and opens.
            if (subItemsView.getVisibility() == View.VISIBLE) {
                subItemsView.setVisibility(View.GONE);
            } else {
                subItemsView.setVisibility(View.VISIBLE);
            }
        }
    }
}
