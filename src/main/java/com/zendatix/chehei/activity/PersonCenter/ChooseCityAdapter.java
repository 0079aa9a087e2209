/*
 * Supplies list rows for province entries (CityListBean.DataBean.ProvsBean). Every row uses the
 * item_choose_city layout, and convert fills one row by writing the entry's getProvName() into its
 * R.id.item view; nothing else from the entry is shown.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Context;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.models.PerSon.CityListBean;

import java.util.List;

class ChooseCityAdapter extends BaseListAdapter<CityListBean.DataBean.ProvsBean> {
    final ChooseCityActivity activity;

    ChooseCityAdapter(ChooseCityActivity owner, Context context, List datas) {
        super(context, datas);
        this.activity = owner;
    }

    @Override
    protected void convert(ViewHolder viewHolder, CityListBean.DataBean.ProvsBean item, int position) {
        viewHolder.setText(R.id.item, item.getProvName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_choose_city;
    }
}
