/*
 * Click handler for the coupon adapter that takes a click and does nothing, so the tap has no
 * effect.
 */
package com.zendatix.chehei.activity;

import android.view.View;

class FKOilCouponEmptyClickListener implements View.OnClickListener {

    final FKOilCouponActivity.CouponAdapter outer;

    FKOilCouponEmptyClickListener(FKOilCouponActivity.CouponAdapter outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // 点击不做处理
    }
}
