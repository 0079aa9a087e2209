package com.zendatix.chehei.activity.Mains;

import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.DiscountBean;
import com.zendatix.chehei.util.CommonUtils;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Status 0: the gift shows how many coupons the account holds and their total; 102 sends the user
 * to log in again; anything else shows the message.
 */
class GiftCouponConsumer implements Consumer<DiscountBean> {
    final OpenGiftActivity activity;

    GiftCouponConsumer(OpenGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(DiscountBean bean) {
        int status = bean.getStatus();
        if (status == 0) {
            List<DiscountBean.DataBean> coupons = bean.getData();
            // An empty or missing list still opens the gift, showing that it has run out.
            if (coupons == null || coupons.isEmpty()) {
                activity.showGift("礼包已领完，敬请期待更多活动");
                return;
            }
            int total = 0;
            for (DiscountBean.DataBean coupon : coupons) {
                // Amounts are summed, e.g. 10, 20 and 50 give "3张优惠券，共80元".
                total += coupon.getOfferAmount();
            }
            activity.showGift("恭喜获得" + coupons.size() + "张优惠券，共" + total + "元");
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            // The "" + keeps a null message from reaching makeText.
            Toast.makeText(activity.mContext, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
