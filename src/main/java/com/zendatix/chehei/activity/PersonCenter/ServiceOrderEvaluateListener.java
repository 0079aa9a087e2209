/*
 * Handles a tap on a service order row by starting WebViewNoHeadActivity with the order's
 * evaluation page address in the "linkUrl" extra.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Intent;

import com.zendatix.chehei.adapter.recycler.OnItemClickListener;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.activity.WebViewNoHeadActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.PerSon.ServiceOrderBean;

class ServiceOrderEvaluateListener implements OnItemClickListener<ServiceOrderBean.DataBean> {
    final ServiceOrderActivity activity;

    ServiceOrderEvaluateListener(ServiceOrderActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onItemClick(ViewHolder holder, ServiceOrderBean.DataBean item, int position) {
        // The Intent is built on SDApplication.appContext but started from the activity, so no
        // new-task flag is needed to launch it.
        Intent intent = new Intent(SDApplication.appContext, WebViewNoHeadActivity.class);
        intent.putExtra("linkUrl", "https://service.example/pjms/".replace("pjms/", "") + "pingjia_app/dist/index.html#/detail/service?orderId=" + item.getId());
        this.activity.startActivity(intent);
    }
}
