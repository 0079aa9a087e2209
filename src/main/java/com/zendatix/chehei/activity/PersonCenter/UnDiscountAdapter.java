/*
 * Fills each row of the unusable-coupon list in the shared coupon layout. It shows the amount in
 * 元, the name, the "满…元可用" minimum spend and the "限…至…使用" period. Unlike the other coupon
 * adapters, the background is chosen from the numeric coupon status rather than the name.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Context;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.models.PerSon.DiscountBean;

import java.util.List;

class UnDiscountAdapter extends BaseListAdapter<DiscountBean.DataBean> {
    final UnDiscountActivity activity;

    UnDiscountAdapter(UnDiscountActivity activity, Context context, List discounts) {
        super(context, discounts);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_my_dis;
    }

    @Override
    protected void convert(ViewHolder holder, DiscountBean.DataBean discount, int newPos) {
        holder.setText(R.id.tv_amount, discount.getOfferAmount()+"元");
        holder.setText(R.id.tv_limit, discount.getCouponName());
        holder.setText(R.id.tv_range, "满" + discount.getOfferCondition() + "元可用");
        holder.setText(R.id.tv_term, "限" + discount.getStartTime() + "至" + discount.getEndTime() + "使用");
        // Status 1 and status 2 each get their own drawable. Any other status sets nothing, so the
        // row keeps whatever background it already had.
        if (discount.getCouponStatus() == 1) {
            holder.getView(R.id.rl_container).setBackground(activity.getResources().getDrawable(R.drawable.bg_undiscount));
        } else if (discount.getCouponStatus() == 2) {

            holder.getView(R.id.rl_container).setBackground(activity.getResources().getDrawable(R.drawable.bg_loseef));
        }

    }
}
