/*
 * Fills the city list from the tapped province by changing the activity's shared city list in
 * place.
 */
package com.zendatix.chehei.activity.PersonCenter;

import com.zendatix.chehei.adapter.recycler.ItemClickListener;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.models.PerSon.CityListBean;

/**
 * A tap on a province shows its cities in the second list.
 */
class ProvinceSelectListener implements ItemClickListener<CityListBean.DataBean.ProvsBean> {
    final ChooseCityActivity activity;

    ProvinceSelectListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewHolder holder, CityListBean.DataBean.ProvsBean province, int position) {
        // clear followed by addAll keeps the same list object, and notifyDataSetChanged then
        // redraws the whole city list.
        activity.cities.clear();
        activity.cities.addAll(province.getCities());
        activity.cityAdapter.notifyDataSetChanged();
    }
}
