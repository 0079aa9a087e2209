/*
 * Handles a tap on a city row by saving that city's code and name under the "citycode" and
 * "cityname" preferences of ChooseCityActivity's context, then closing the picker with finish().
 * The tapped position and view holder are not needed, because the bean carries both values.
 */
package com.zendatix.chehei.activity.PersonCenter;

import com.zendatix.chehei.adapter.recycler.ItemClickListener;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.models.PerSon.CityListBean;
import com.zendatix.chehei.util.PreferenceUtils;

class CityPickListener implements ItemClickListener<CityListBean.DataBean.ProvsBean.CitiesBean> {
    final ChooseCityActivity activity;

    CityPickListener(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(ViewHolder itemView, CityListBean.DataBean.ProvsBean.CitiesBean citiesBean, int position) {
        String cityCode = citiesBean.getCityCode();
        String cityname = citiesBean.getCityName();
        PreferenceUtils.putPreference(activity.mContext, "citycode", cityCode);
        PreferenceUtils.putPreference(activity.mContext, "cityname", cityname);
        activity.finish();
    }
}
