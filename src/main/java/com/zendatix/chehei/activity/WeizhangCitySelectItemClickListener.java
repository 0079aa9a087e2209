/*
 * Moves from the first level of the city picker to WeizhangCitySelectTwoActivity. A tapped entry
 * with at least one element in citys is stored as CitySelection's district, then the second screen
 * starts and this one finishes. Entries with an empty citys list leave the click without effect.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendatix.chehei.application.CitySelection;
import com.zendatix.chehei.models.Citybean;

class WeizhangCitySelectItemClickListener implements AdapterView.OnItemClickListener {

    final WeizhangCitySelectActivity activity;

    WeizhangCitySelectItemClickListener(WeizhangCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        Citybean.DataBean.ResultBean item = activity.cities.get(position);
        if (item != null && item.citys.size() > 0) {

            CitySelection.getInstance().district = item;

            Intent intent = new Intent(activity, WeizhangCitySelectTwoActivity.class);
            activity.startActivity(intent);
            activity.finish();

        }
    }
}
