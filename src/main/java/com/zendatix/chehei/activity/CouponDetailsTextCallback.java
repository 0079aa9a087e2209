/*
 * Forwards the phone number entered in the gift dialog to CouponDetailsActivity.giveCoupon.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.home.GiftDialogFragment;

class CouponDetailsTextCallback implements GiftDialogFragment.OnGiftListener {

    final CouponDetailsActivity activity;

    CouponDetailsTextCallback(CouponDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGift(String phone) {
        activity.giveCoupon(phone);
    }
}
