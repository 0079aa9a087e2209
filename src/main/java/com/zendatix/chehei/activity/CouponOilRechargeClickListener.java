/*
 * Click handler for a coupon's oil recharge action. It writes the coupon amount and id into the
 * shared OilRechargeInfoBean singleton, then opens OilIndexActivity with an intent that carries no
 * extras.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

import com.zendatix.chehei.models.CouponInfoBean;
import com.zendatix.chehei.models.OilRechargeInfoBean;

class CouponOilRechargeClickListener implements View.OnClickListener {
	final CouponIndexActivity.CouponAdapter adapter;
	final CouponInfoBean bean;

	CouponOilRechargeClickListener(final CouponIndexActivity.CouponAdapter adapter,
								   final CouponInfoBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(final View v) {
		// Both values are set before the launch, so they are already in the singleton when the
		// next screen starts.
		OilRechargeInfoBean.getInstance().setFkOilCoupon(bean.amountMoney);
		OilRechargeInfoBean.getInstance().setCouponId(bean.cardCouponsId);

		Intent intent = new Intent(adapter.activity, OilIndexActivity.class);
		adapter.activity.startActivity(intent);
	}
}
