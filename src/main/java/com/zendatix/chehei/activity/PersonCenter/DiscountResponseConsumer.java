/*
 * Receives a parsed discount response and branches on its status. Status 0 replaces the activity's
 * discount list with the returned data and refreshes the adapter; 102 goes to the token-expired
 * handler; any other status shows the server message as a short toast.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.DiscountBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

class DiscountResponseConsumer implements Consumer<DiscountBean> {
    final MyDiscountActivity activity;

    DiscountResponseConsumer(MyDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(DiscountBean discountBean) {
        int status = discountBean.getStatus();
        if(status == 0) {
            List<DiscountBean.DataBean> data=discountBean.getData();
            // Clearing before addAll makes each successful response replace the list instead of
            // appending to it.
            activity.discountList.clear();
            activity.discountList.addAll(data);
            activity.adapter.notifyDataSetChanged();
        } else if(status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            Toast.makeText(activity.mContext, "" + discountBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
