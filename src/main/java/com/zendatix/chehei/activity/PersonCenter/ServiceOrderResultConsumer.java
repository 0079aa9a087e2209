/*
 * Handles the service order list reply. On status 0 it replaces orderList's contents with the
 * reply data, refreshes the adapter and toggles the no-data text. Status 102 goes to token-expired
 * handling, other statuses toast the message, and no loading dialog is touched.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.view.View;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.ServiceOrderBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

class ServiceOrderResultConsumer implements Consumer<ServiceOrderBean> {
    final ServiceOrderActivity activity;

    ServiceOrderResultConsumer(ServiceOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ServiceOrderBean accept) {
        int status = accept.getStatus();
        if (status == 0) {
            //请求成功
            List<ServiceOrderBean.DataBean> data = accept.getData();
             activity.orderList.clear();
            // addAll throws NullPointerException if the reply's data is null.
            activity.orderList.addAll(data);
            activity.adapter.notifyDataSetChanged();

            //列表为空时显示无数据提示
           if(activity.orderList.size()>0){
               activity.tv_nodata.setVisibility(View.GONE);
           }else {
               activity.tv_nodata.setVisibility(View.VISIBLE);
           }
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            //其他异常
            Toast.makeText(activity.mContext, "" + accept.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
