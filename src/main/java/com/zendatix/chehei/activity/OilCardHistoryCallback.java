/*
 * Handles the reply to the oil-card order history request and fills
 * FKOilCardTransactHistoryActivity's list from it. On a successful request with status 0, each
 * element of the "data" array becomes an OrderItem in the activity's shared orders list, which is
 * handed to the adapter. An empty array hides the RecyclerView and shows the empty text instead. A
 * failed request or a non-zero status leads to an error alert with the request's message. The
 * loading dialog is dismissed on every path except when StringUtils.isSuccess itself throws.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONException;

class OilCardHistoryCallback implements ApiRequest.RequestCallback {
    final FKOilCardTransactHistoryActivity activity;

    OilCardHistoryCallback(FKOilCardTransactHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // The loading dialog is closed in both branches, so it never stays up after a reply
        // arrives.
        if (StringUtils.isSuccess(request)) {
            activity.dismissTransparentLoadingDialog();

            try {
                // The "status" value goes through ValueUtils.toInt, so a reply with status 0 takes
                // the list path and any other value shows the alert.
                int status = ValueUtils.toInt(request.getResponseJson().get("status"));
                if (status == 0) {
                    JSONArray arrItems = request.getResponseJson().getJSONArray("data");
                    if (arrItems.length() == 0 || arrItems == null) {
                        activity.recyclerView.setVisibility(View.GONE);
                        activity.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        activity.emptyText.setVisibility(View.GONE);
                        // Clearing first means a repeated request replaces the list instead of
                        // appending duplicate orders.
                        activity.orders.clear();
                        for (int i = 0; i < arrItems.length(); i++) {
                            // OrderItem is an inner class of the activity, so each item is created
                            // through the activity instance.
                            FKOilCardTransactHistoryActivity.OrderItem item = activity.new OrderItem();
                            item.cardType = arrItems.getJSONObject(i).optString("cardType");
                            // A missing cardNo shows "暂无", while the other fields fall back to the
                            // empty string of optString.
                            item.cardNo = arrItems.getJSONObject(i).optString("cardNo", "暂无");
                            item.oriPrice = arrItems.getJSONObject(i).optString("oriPrice");
                            item.discountPrice = arrItems.getJSONObject(i).optString("discountPrice");
                            item.orderTime = arrItems.getJSONObject(i).optString("orderTime");
                            item.status = arrItems.getJSONObject(i).optString("orderStatus");
                            item.orderId = arrItems.getJSONObject(i).optString("orderId");
                            item.logisticsName = arrItems.getJSONObject(i).optString("logisticsName");
                            item.logisticsNum = arrItems.getJSONObject(i).optString("logisticsNum");
                            item.address = arrItems.getJSONObject(i).optString("address");
                            item.recipientName = arrItems.getJSONObject(i).optString("recipientName");
                            item.tel = arrItems.getJSONObject(i).optString("tel");

                            activity.orders.add(item);
                        }
                        // The adapter is given the activity's own orders list and then told to
                        // redraw every row.
                        activity.adapter.setItems(activity.orders);
                        activity.adapter.notifyDataSetChanged();
                    }
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_default_title), request.getMessage());
                }

            } catch (JSONException e) {
                // A JSON error only prints the stack trace, so no alert is shown and the views
                // keep their previous state.
                e.printStackTrace();
            }
        } else {
            activity.dismissTransparentLoadingDialog();
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_default_title), request.getMessage());
        }
    }
}
