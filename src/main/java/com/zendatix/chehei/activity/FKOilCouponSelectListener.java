/*
 * Records the tapped coupon's amount and id in the OilRechargeInfoBean singleton, then closes the
 * coupon screen. The choice travels through that shared object, not through a result intent.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.models.OilRechargeInfoBean;

class FKOilCouponSelectListener implements View.OnClickListener {

    final FKOilCouponActivity.CouponAdapter outer;
    final FKOilCouponActivity.CouponItem item;

    FKOilCouponSelectListener(FKOilCouponActivity.CouponAdapter outer, FKOilCouponActivity.CouponItem item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        OilRechargeInfoBean.getInstance().setFkOilCoupon(item.amount);
        OilRechargeInfoBean.getInstance().setCouponId(item.id);

        outer.activity.finish();
    }
}
