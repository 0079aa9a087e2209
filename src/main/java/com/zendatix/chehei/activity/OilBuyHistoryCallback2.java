/*
 * Turns the order-history reply into OilBuyHistoryActivity's orders list. After closing the
 * loading dialog, a successful reply with status 0 clears orders. If the data array is missing or
 * empty, it shows rootLayout and hides listView; otherwise it does the reverse and rebuilds orders
 * from each element. Any other reply or status shows an error alert with the request's message.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class OilBuyHistoryCallback2 implements ApiRequest.RequestCallback {
    final OilBuyHistoryActivity activity;

    OilBuyHistoryCallback2(final OilBuyHistoryActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void requestFinished(final ApiRequest request) {
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                if (request.getStatus() == 0) {
                    // Cleared before the emptiness check, so an empty reply also drops the earlier
                    // orders.
                    activity.orders.clear();
                    final JSONArray array = request.getResponseJson().optJSONArray("data");
                    if (array == null || array.length() == 0) {
                        activity.rootLayout.setVisibility(View.VISIBLE);
                        activity.listView.setVisibility(View.GONE);
                    } else {
                        activity.rootLayout.setVisibility(View.GONE);
                        activity.listView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < array.length(); i++) {
                            final JSONObject obj = array.getJSONObject(i);
                            // OrderItem is an inner class, so it is created through the activity
                            // instance.
                            final OilBuyHistoryActivity.OrderItem order = activity.new OrderItem();
                            order.price = obj.optString("usePrice");
                            order.cardNo = obj.optString("oilCardNo");
                            order.orderNo = obj.optString("orderId");
                            order.amount = obj.optString("marketPrice");
                            // 剩余支付时间（秒），最多 15 分钟
                            order.orderTime = obj.optInt("orderTime", 15 * 60);
                            // Example: a reply of 1200 seconds is cut to 900. A missing or
                            // non-numeric value has already defaulted to 900 through optInt.
                            if (order.orderTime > 15 * 60) {
                                order.orderTime = 15 * 60;
                            }
                            // Absolute deadline in epoch milliseconds, fixed when the reply is
                            // parsed: with orderTime 900 it is now plus 900000 ms.
                            order.payDeadline = new Date().getTime() + order.orderTime * 1000;
                            order.timestamp = obj.optString("orderTimeStamp");
                            // optInt gives 0 when orderStatus or oilType is missing.
                            order.status = obj.optInt("orderStatus");
                            order.oilType = obj.optInt("oilType");
                            activity.orders.add(order);
                        }
                        activity.adapter.setItems(activity.orders);
                        activity.adapter.notifyDataSetChanged();
                    }
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_title_error), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_title_error), request.getMessage());
        }
    }
}
