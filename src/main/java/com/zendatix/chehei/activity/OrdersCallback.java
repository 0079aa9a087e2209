/*
 * Turns the order-list reply for ShopOrderActivity into OrderBean rows. It clears activity.orders,
 * copies each JSON object's fields into a new bean, computes a payment deadline, and hands the
 * filled list to the adapter. A missing "data" array swaps the list for the empty view. Transport
 * or status failures show an alert, and the loading dialog is hidden first in every case.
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

class OrdersCallback implements ApiRequest.RequestCallback {
    final ShopOrderActivity activity;

    OrdersCallback(ShopOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                if (request.getStatus() == 0) {
                    //成功
                    activity.orders.clear();
                    JSONArray data = request.getResponseJson().optJSONArray("data");
                    if (data == null) {
                        activity.emptyView.setVisibility(View.VISIBLE);
                        activity.orderList.setVisibility(View.GONE);
                    } else {
                        activity.emptyView.setVisibility(View.GONE);
                        activity.orderList.setVisibility(View.VISIBLE);
                        // getString and getInt throw JSONException on a missing key; the catch
                        // below only prints it, so the beans added so far stay in orders and the
                        // adapter update is skipped.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject object = data.getJSONObject(i);
                            // activity.new is needed because OrderBean is an inner class bound to
                            // a ShopOrderActivity instance.
                            ShopOrderActivity.OrderBean orderBean = activity.new OrderBean();
                            orderBean.usePrice = object.getString("usePrice");
                            orderBean.createTime = object.getString("productId");
                            orderBean.orderId = object.getString("orderId");
                            orderBean.payNo = object.getString("marketPrice");
                            orderBean.name = object.getString("name");
                            orderBean.img = object.getString("img");
                            orderBean.logisticsNum = object.getString("expressNo");
                            // Seconds left to pay, defaulting to 15 * 60 = 900 and capped at 900:
                            // an "orderTime" of 1200 becomes 900, while 300 stays 300.
                            orderBean.shipStatus = object.optInt("orderTime", 15 * 60);
                            if (orderBean.shipStatus > 15 * 60) {
                                orderBean.shipStatus = 15 * 60;
                            }
                            // deadline is in epoch milliseconds: with shipStatus 300 it is now
                            // plus 300,000 ms, and the int product stays small because shipStatus
                            // is at most 900.
                            orderBean.deadline = new Date().getTime() + orderBean.shipStatus * 1000;
                            orderBean.orderTimeStamp = object.getString("orderTimeStamp");
                            orderBean.logisticsName = object.getString("expressCompany");
                            orderBean.orderStatus = object.getInt("orderStatus");
                            orderBean.num = object.getString("num");
                            orderBean.remark = object.getString("expressTel");
                            orderBean.point = object.getString("point");
                            orderBean.sellerName = object.getString("isVirtual");
                            orderBean.useTel = object.getString("useTel");
                            orderBean.useName = object.getString("useName");
                            orderBean.useAddress = object.getString("useAddress");
                            orderBean.sellerTel = object.getString("code");
                            activity.orders.add(orderBean);
                        }
                        activity.orderAdapter.setItems(activity.orders);
                        activity.orderAdapter.notifyDataSetChanged();
                    }
                } else {
                    //失败
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.warm_tips), request.getMessage());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.warm_tips), request.getMessage());
        }
    }
}
