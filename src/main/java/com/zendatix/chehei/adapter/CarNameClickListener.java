/*
 * Stores the tapped car name in AppConfig.carInfo.carSerious and closes the series activity; the
 * name is captured when SeriesAdapter builds the row.
 */
package com.zendatix.chehei.adapter;

import android.view.View;

import com.zendatix.chehei.constants.AppConfig;

class CarNameClickListener implements View.OnClickListener {
    final SeriesAdapter adapter;
    final String carName;

    CarNameClickListener(SeriesAdapter adapter, String carName) {
        this.adapter = adapter;
        this.carName = carName;
    }

    @Override
    public void onClick(View v) {
        AppConfig.carInfo.carSerious = carName;
        adapter.activity.finish();
    }
}
