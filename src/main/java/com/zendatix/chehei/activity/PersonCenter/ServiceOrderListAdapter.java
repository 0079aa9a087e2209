/*
 * Renders service order rows for ServiceOrderActivity's list on top of BaseListAdapter, which asks
 * for the row layout and calls convert for each item. convert fills in the goods name, order
 * number, amount and price, then picks a status label. It also loads the picture with Glide and
 * shows or hides the button area based on the activity's page flag.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.PerSon.ServiceOrderBean;

import java.util.List;

class ServiceOrderListAdapter extends BaseListAdapter<ServiceOrderBean.DataBean> {
    final ServiceOrderActivity activity;

    ServiceOrderListAdapter(ServiceOrderActivity activity, Context context, List data) {
        super(context, data);
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ers_person_my_all_carservice_item;
    }

    @Override
    protected void convert(ViewHolder holder, ServiceOrderBean.DataBean bean, int position) {
        holder.setText(R.id.order_typeName, bean.getGoodsName());
        holder.setText(R.id.order_orderNumber, bean.getOrderNo());
        holder.setText(R.id.order_runNum, bean.getAmount() + "");
        holder.setText(R.id.order_price, "" + bean.getGoodsPrice());

        TextView tvNoticeName = (TextView) holder.getView(R.id.tv_noticeName);
        int status = bean.getStatus();
        // Status 0, 1 and 2 map to the pending payment, paid and cancelled labels; any other
        // status leaves the label's text unchanged.
        if (status == 0) {
            tvNoticeName.setText("待付款: ");
        } else if (status == 1) {
            tvNoticeName.setText("已付款:");
        } else if (status == 2) {
            tvNoticeName.setText("已取消:");
        }
        ImageView img = (ImageView) holder.getView(R.id.img);
        // Glide is bound to the application context here, so these loads are not tied to the
        // activity's lifecycle.
        Glide.with(SDApplication.appContext).load(bean.getPic()).into(img);

        // 仅在 page 不为 0 时显示按钮区域
        if (activity.page == 0) {
            // page is set by ServiceOrderTabCheckListener to 1 for the unpaid tab and 0 for the
            // paid and cancelled tabs, so only unpaid rows show buttons.
            holder.getView(R.id.ll_btn).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.ll_btn).setVisibility(View.VISIBLE);
        }
        LinearLayout row3 = (LinearLayout)  holder.getView(R.id.ll_row3);
    }
}
