/*
 * Records the clicked brand in the shared AppConfig.carInfo, logoUrl into carType and brandName
 * into carBand. It then opens LoveCarChooseSeriesActivity and finishes the brand list activity.
 */
package com.zendatix.chehei.adapter;

import android.content.Intent;
import android.view.View;

import com.zendatix.chehei.activity.LoveCarChooseSeriesActivity;
import com.zendatix.chehei.constants.AppConfig;

class BrandClickListener implements View.OnClickListener {
    final BrandAdapter adapter;
    final int position;

    BrandClickListener(BrandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, LoveCarChooseSeriesActivity.class);
        AppConfig.carInfo.carType = adapter.brands.get(position).logoUrl;
        AppConfig.carInfo.carBand = adapter.brands.get(position).brandName;
        adapter.activity.startActivity(intent);
        // Finishing after startActivity removes the brand list, so going back from the series
        // screen skips it.
        adapter.activity.finish();
    }
}
