/*
 * Handles the reply to the car insurance order request as an RxJava Consumer, writing straight
 * into the activity's fields. Status 0 replaces the activity's order list, refreshes its adapter
 * and sets the empty-state view. Status 102 goes to the expired-token handling. Any other status
 * shows the reply's message as a toast.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.CarInSureOrderBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 我的车险订单，回调
 */

class CarOrderCallback implements Consumer<CarInSureOrderBean> {
    final CarOrderActivity activity;

    CarOrderCallback(CarOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CarInSureOrderBean carInSureOrderBean) {
        Log.e("CarInSureOrderBean==", carInSureOrderBean.toString());
        final int status = carInSureOrderBean.getStatus();
        switch (status) {
            case 0:
                List<CarInSureOrderBean.DataBean> orderList = carInSureOrderBean.getData();
                // Clearing before adding makes each reply replace the shown orders rather than
                // append to them.
                activity.orders.clear();
                activity.orders.addAll(orderList);
                Log.e("OrderList==", "" + activity.orders.size());
                activity.orderAdapter.notifyDataSetChanged();
                // The no-data view is shown only when the reply held no orders, and hidden
                // otherwise.
                if (activity.orders.size() == 0) {
                    activity.reNoData.setVisibility(View.VISIBLE);
                } else {
                    activity.reNoData.setVisibility(View.GONE);
                }
                break;
            case 102:
                CommonUtils.handleTokenExpired(activity);
                break;
            default:
                Toast.makeText(activity.mContext, carInSureOrderBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
