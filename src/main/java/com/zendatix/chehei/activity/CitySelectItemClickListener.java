/*
 * Stores the tapped city in the shared CitySelection singleton and closes the picker screen.
 */
package com.zendatix.chehei.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zendatix.chehei.application.CitySelection;
import com.zendatix.chehei.models.Citybean;

class CitySelectItemClickListener implements AdapterView.OnItemClickListener {

    final WeizhangCitySelectTwoActivity activity;

    CitySelectItemClickListener(WeizhangCitySelectTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes activity.cities directly, so the list view must show that list in the
        // same order.
        Citybean.DataBean.ResultBean.CitysBean citysBean = activity.cities.get(position);

        // The choice is handed back through this singleton field, not through setResult, so the
        // previous screen has to read it after it resumes.
        CitySelection.getInstance().selectedCity = citysBean;

        activity.finish();
    }
}
