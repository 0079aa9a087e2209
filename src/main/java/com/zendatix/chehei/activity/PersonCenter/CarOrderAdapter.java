/*
 * Fills each order row with the owner name, insurance name, plate number, creation time and two
 * premium amounts. It hides or shows one row button according to the activity's current tab index.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Context;
import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.models.PerSon.CarInSureOrderBean;

import java.util.List;

class CarOrderAdapter extends BaseListAdapter<CarInSureOrderBean.DataBean> {
    final CarOrderActivity activity;

    CarOrderAdapter(CarOrderActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_car_order;
    }

    @Override
    protected void convert(ViewHolder viewHolder, CarInSureOrderBean.DataBean bean, int i) {
        viewHolder.setText(R.id.tv_jz, bean.getCarOwnerName());
        viewHolder.setText(R.id.tv_result, bean.getInsuranceName());
        viewHolder.setText(R.id.tv_number, bean.getCarPlateNo());
        // Appending an empty string turns whatever getCreateTime returns into text, and a null
        // becomes the word null.
        viewHolder.setText(R.id.tv_time, bean.getCreateTime() + "");
        viewHolder.setText(R.id.tv_currency, "交强险：" + bean.getTrafficPremium() + "元");
        viewHolder.setText(R.id.tv_bussniss, "商业险：" + bean.getBusinessPremium() + "元");

        // pageIndex is read when the row is bound. CarOrderCheckedListener sets 1 only for rd_end,
        // so the button shows on that tab and stays hidden on the other two.
        if (activity.pageIndex == 0) {
            viewHolder.getView(R.id.btn_before_travel).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.btn_before_travel).setVisibility(View.VISIBLE);
        }
    }
}
