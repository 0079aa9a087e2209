/*
 * Fills each coupon row for the discount screen. It formats the amount in 元, the rule description,
 * the name, the "满…元可用" minimum spend and the "限…至…使用" validity period. The background is chosen
 * from keywords in the coupon name.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Context;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.models.PerSon.DiscountBean;

import java.util.List;

class MyDiscountAdapter extends BaseListAdapter<DiscountBean.DataBean> {
    final MyDiscountActivity activity;

    MyDiscountAdapter(MyDiscountActivity activity, Context context, List discounts) {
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
        // The empty-string concatenation turns a null rule description into the text "null" rather
        // than passing null to setText.
        holder.setText(R.id.tv_lubtitle, "" + discount.getRuleDesc());
        holder.setText(R.id.tv_limit, discount.getCouponName());
        holder.setText(R.id.tv_range, "满" + discount.getOfferCondition() + "元可用");
        holder.setText(R.id.tv_term, "限" + discount.getStartTime() + "至" + discount.getEndTime() + "使用");
        // 加油 wins over 平台 when a name holds both. A name with neither keeps the row's existing
        // background, and a null name throws.
        if (discount.getCouponName().contains("加油")) {
            holder.getView(R.id.rl_container).setBackground(activity.getResources().getDrawable(R.drawable.discount));
        } else if (discount.getCouponName().contains("平台")) {
            holder.getView(R.id.rl_container).setBackground(activity.getResources().getDrawable(R.drawable.coupon));
        }

    }
}
