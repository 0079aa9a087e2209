/*
 * Opens the evaluation page of a tapped service order in WebViewNoHeadActivity and passes the page
 * address in the "linkUrl" extra.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Intent;

import com.zendatix.chehei.adapter.recycler.ItemClickListener;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.PerSon.ServiceOrderBean;

class ServiceOrderEvaluateItemListener implements ItemClickListener<ServiceOrderBean.DataBean> {
    final ServiceOrderActivity activity;

    ServiceOrderEvaluateItemListener(ServiceOrderActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onItemClick(ViewHolder holder, ServiceOrderBean.DataBean item, int position) {
        Intent intent = new Intent(SDApplication.appContext, WebViewNoHeadActivity.class);
        // The replace strips the trailing path segment from the base, so the page path follows the
        // host directly; an item whose getId() is 42 gets a link ending in orderId=42.
        intent.putExtra("linkUrl", "https://service.example/pjms/".replace("pjms/", "") + "pingjia_app/dist/index.html#/detail/service?orderId=" + item.getId());
        this.activity.startActivity(intent);
    }
}
