package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.CityListBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

/**
 * Status 0 fills the province list (the city list follows the province the user picks); 102 sends
 * the user to log in again; anything else shows the message.
 */
class CityListConsumer implements Consumer<CityListBean> {
    final ChooseCityActivity activity;

    CityListConsumer(ChooseCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CityListBean cityListBean) {
        // Closed first, so the dialog goes whatever the status.
        activity.dismissTransparentLoadingDialog();
        int status = cityListBean.getStatus();
        if (status == 0) {
            // Cleared and refilled in place: the adapter holds this same list.
            activity.provinces.clear();
            // The earlier provinces are replaced, not added to, so a second load shows each
            // province once.
            activity.provinces.addAll(cityListBean.getData().getProvs());
            activity.provinceAdapter.notifyDataSetChanged();
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            // The empty-string concatenation shows a null message as "null" instead of throwing.
            Toast.makeText(activity.mContext, "" + cityListBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
