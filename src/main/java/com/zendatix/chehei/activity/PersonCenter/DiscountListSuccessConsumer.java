/*
 * Handles a parsed discount-list response on the thread it is delivered to. Status 0 replaces the
 * activity's coupons and refreshes the adapter. Status 102 goes to the expired-token handler. Any
 * other status shows the server's message in a short toast.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.DiscountBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

class DiscountListSuccessConsumer implements Consumer<DiscountBean> {
    final DiscountListActivity activity;

    DiscountListSuccessConsumer(DiscountListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(DiscountBean value) {
        int status = value.getStatus();
        if (status == 0) {
            List<DiscountBean.DataBean> data = value.getData();
            // Clearing and then refilling changes the existing list object in place, rather than
            // assigning a new one to the field.
            activity.couponList.clear();
            activity.couponList.addAll(data);
            activity.couponAdapter.notifyDataSetChanged();
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            String msg = value.getMsg();
            // Appending "" turns a null message into the text "null" instead of passing null to
            // the toast.
            Toast.makeText(activity.mContext, msg + "", Toast.LENGTH_SHORT).show();
        }
    }
}
