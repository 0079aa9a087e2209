/*
 * RxJava success handler for the unusable-coupon request that acts on the response status code.
 * Status 0 replaces the activity's discount list and refreshes its adapter. Status 102 goes to the
 * shared token-expiry handling, and any other status shows the server message as a short toast.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.DiscountBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

class UnDiscountLoadConsumer implements Consumer<DiscountBean> {
    final UnDiscountActivity activity;

    UnDiscountLoadConsumer(UnDiscountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(DiscountBean bean) {
        int status = bean.getStatus();
        switch (status) {
            case 0:
                List<DiscountBean.DataBean> discounts = bean.getData();
                // Clearing before addAll keeps stale rows from a previous load out of the list. A
                // null data list would throw at addAll after the list is already emptied.
                activity.discounts.clear();
                activity.discounts.addAll(discounts);
                // The adapter holds the same list object, so it only needs notifying, not
                // rebuilding.
                activity.adapter.notifyDataSetChanged();
                break;
            case 102:
                CommonUtils.handleTokenExpired(activity);
                break;
            default:
                // A null message shows as the text "null" because of the empty-string
                // concatenation.
                Toast.makeText(activity.mContext, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
