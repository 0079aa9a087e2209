/*
 * Starts WebViewNoHeadActivity for the tapped service order and hands it the order's evaluation
 * page address under the "linkUrl" key.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Intent;

import com.zendatix.chehei.adapter.recycler.OnItemClickListener;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.PerSon.ServiceOrderBean;

class ServiceOrderEvaluateOpenListener implements OnItemClickListener<ServiceOrderBean.DataBean> {
    final ServiceOrderActivity activity;

    ServiceOrderEvaluateOpenListener(ServiceOrderActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onItemClick(ViewHolder holder, ServiceOrderBean.DataBean item, int position) {
        Intent intent = new Intent(SDApplication.appContext, WebViewNoHeadActivity.class);
        // After the replace removes the final path segment of the base, the hash route and order
        // id are appended; item id 7 yields a link ending in detail/service?orderId=7.
        intent.putExtra("linkUrl", "https://service.example/pjms/".replace("pjms/", "") + "pingjia_app/dist/index.html#/detail/service?orderId=" + item.getId());
        this.activity.startActivity(intent);
    }
}
