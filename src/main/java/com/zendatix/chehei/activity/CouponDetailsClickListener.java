/*
 * Row click handler that CouponAdapter builds for each coupon. It copies the bound
 * CouponInfoBean's fields into intent extras and opens CouponDetailsActivity from the adapter's
 * activity.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

import com.zendatix.chehei.models.CouponInfoBean;
import com.zendatix.chehei.util.StringUtils;

class CouponDetailsClickListener implements View.OnClickListener {
    final CouponIndexActivity.CouponAdapter adapter;
    final CouponInfoBean bean;

    CouponDetailsClickListener(final CouponIndexActivity.CouponAdapter adapter,
                               final CouponInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(adapter.activity, CouponDetailsActivity.class);
        intent.putExtra("rangeOfUse", bean.rangeOfUse);

        // When effectiveTime is empty, a range is built instead: startTime S and endTime E arrive
        // as "S - E". If both are empty, the extra is just " - ".
        if (!StringUtils.isEmpty(bean.effectiveTime)) {
            intent.putExtra("effectiveTime", bean.effectiveTime);
        } else {
            intent.putExtra("effectiveTime", bean.startTime + " - " + bean.endTime);
        }

        intent.putExtra("cardName", bean.cardName);
        intent.putExtra("amountMoney", bean.amountMoney);
        intent.putExtra("cardCouponsId", bean.cardCouponsId);

        adapter.activity.startActivity(intent);
    }
}
