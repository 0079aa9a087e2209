/*
 * Fills each coupon row from one entry in the shared coupon layout. The amount is shown with a 元
 * (yuan) suffix, the name is shown as is, and the minimum spend goes into a "满…元可用" label. The
 * start and end times go into a "限…至…使用" period label. The row background is then chosen by
 * keywords in the coupon name.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Context;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.models.PerSon.DiscountBean;

import java.util.List;

class DiscountListAdapter extends BaseListAdapter<DiscountBean.DataBean> {
    final DiscountListActivity activity;

    DiscountListAdapter(DiscountListActivity activity, Context context, List datas) {
        super(context, datas);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_my_dis;
    }

    @Override
    protected void convert(ViewHolder holder, DiscountBean.DataBean newEntity, int newPos) {
        holder.setText(R.id.tv_amount, newEntity.getOfferAmount()+"元");
        holder.setText(R.id.tv_limit, newEntity.getCouponName());
        holder.setText(R.id.tv_range, "满" + newEntity.getOfferCondition() + "元可用");
        holder.setText(R.id.tv_term, "限" + newEntity.getStartTime() + "至" + newEntity.getEndTime() + "使用");
        // A name containing 加油 gets the discount drawable, otherwise one containing 平台 gets the
        // coupon drawable. A name matching neither leaves the background as it was, and a null
        // name throws here.
        if (newEntity.getCouponName().contains("加油")) {
            holder.getView(R.id.rl_container).setBackground(activity.getResources().getDrawable(R.drawable.discount));
        } else if (newEntity.getCouponName().contains("平台")) {
            holder.getView(R.id.rl_container).setBackground(activity.getResources().getDrawable(R.drawable.coupon));
        }

    }
}
