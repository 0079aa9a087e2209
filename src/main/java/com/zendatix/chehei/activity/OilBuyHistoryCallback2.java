package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rebuilds the oil buy-history list and each order's payment countdown.
 */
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
                    // Cleared before checking the array so an empty reply empties the list.
                    activity.orders.clear();
                    final JSONArray array = request.getResponseJson().optJSONArray("data");
                    if (array == null || array.length() == 0) {
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                        activity.recyclerView.setVisibility(View.GONE);
                    } else {
                        activity.emptyLayout.setVisibility(View.GONE);
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < array.length(); i++) {
                            final JSONObject obj = array.getJSONObject(i);
                            final OilBuyHistoryActivity.OrderItem order = activity.new OrderItem();
                            order.usePrice = obj.optString("usePrice");
                            order.oilCardNo = obj.optString("oilCardNo");
                            order.orderId = obj.optString("orderId");
                            order.marketPrice = obj.optString("marketPrice");
                            // 剩余支付时间（秒），最多 15 分钟
                            order.orderTime = obj.optInt("orderTime", 15 * 60);
                            // A larger server value is clamped, e.g. 1200 becomes 900.
                            if (order.orderTime > 15 * 60) {
                                order.orderTime = 15 * 60;
                            }
                            // Absolute end time in milliseconds; 900 seconds from now adds 900000
                            // ms.
                            order.deadline = new Date().getTime() + order.orderTime * 1000;
                            order.orderTimeStamp = obj.optString("orderTimeStamp");
                            order.orderStatus = obj.optInt("orderStatus");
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
