/*
 * Supplies city-chooser rows from a list of CitiesBean entries, each row built from the
 * adapter_chose_city_list layout with the city name as its text.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Context;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.models.PerSon.CityListBean.DataBean.ProvsBean.CitiesBean;

import java.util.List;

class CityListAdapter extends BaseListAdapter<CitiesBean> {
  final ChooseCityActivity activity;

   /**
    * The context and list go to the base adapter; the choosing activity is kept in its own field.
    */
   CityListAdapter(ChooseCityActivity chooseCityActivity, Context context, List<CitiesBean> list) {
    super(context, list);
    this.activity = chooseCityActivity;
  }

  @Override
  protected void convert(ViewHolder viewHolder, CitiesBean citiesBean, int i) {
    viewHolder.setText(R.id.text_put_city, citiesBean.getCityName());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.adapter_chose_city_list;
  }
}
