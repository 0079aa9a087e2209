/*
 * Saves the tapped CityChooseBean into the shared AppConfig.cityChoose and finishes the activity,
 * so later readers of that field see the choice.
 */
package com.zendatix.chehei.adapter;

import android.view.View;

import com.zendatix.chehei.constants.AppConfig;

class CityClickListener implements View.OnClickListener {
    final CityAdapter adapter;
    final int position;

    CityClickListener(CityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppConfig.cityChoose = adapter.cities.get(position);
        adapter.activity.finish();
    }
}
