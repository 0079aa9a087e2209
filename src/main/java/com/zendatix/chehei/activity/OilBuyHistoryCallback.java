/*
 * Handles the response of the oil card order history request. On status 0 it rebuilds
 * FKOilBuyHistoryActivity's orders from the data array and shows the list, or shows the empty view
 * when the array is empty. Other statuses and failed requests raise an error alert with the server
 * message.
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

class OilBuyHistoryCallback implements ApiRequest.RequestCallback {

	final FKOilBuyHistoryActivity activity;

	OilBuyHistoryCallback(FKOilBuyHistoryActivity activity) {this.activity = activity;}

	@Override
	public void requestFinished(ApiRequest ar) {
		if (StringUtils.isSuccess(ar)) {
			// The loading dialog is dismissed here on success and in the else branch on failure.
			activity.dismissTransparentLoadingDialog();
			try {
				if (ValueUtils.toInt(ar.getResponseJson().get("status")) == 0) {

					JSONArray array = ar.getResponseJson().getJSONArray("data");
					if (array.length() == 0 || array == null) {
						activity.recyclerView.setVisibility(View.GONE);
						activity.totalView.setVisibility(View.VISIBLE);
					} else {
						activity.recyclerView.setVisibility(View.VISIBLE);
						activity.totalView.setVisibility(View.GONE);
						// The list is cleared before refilling, so each response replaces the
						// previous orders rather than appending to them.
						activity.orders.clear();
						for (int i = 0; i < array.length(); i ++) {
							// OilOrderRecord is an inner class, so each record is created through
							// the activity instance.
							FKOilBuyHistoryActivity.OilOrderRecord order = activity.new OilOrderRecord();
							order.oilType = array.getJSONObject(i).optString("cardType");
							// A missing card number shows as 暂无, and orderId is kept in remark.
							order.cardNumber = array.getJSONObject(i).optString("cardNo", "暂无");
							order.price = array.getJSONObject(i).optString("oriPrice");
							order.money = array.getJSONObject(i).optString("discountPrice");
							order.date = array.getJSONObject(i).optString("orderTime");
							order.status = array.getJSONObject(i).optString("orderStatus");
							order.remark = array.getJSONObject(i).optString("orderId");
							activity.orders.add(order);
						}
						activity.adapter.setItems(activity.orders);
						activity.adapter.notifyDataSetChanged();
					}
				} else {
					activity.errorAlert(SDApplication.getAppContext().getString(R.string.titleAlert), ar.getMessage());
				}
			} catch (JSONException e) {
				// A JSONException, such as a missing data array, is printed and leaves the views
				// unchanged.
				e.printStackTrace();
			}
		} else {
			activity.dismissTransparentLoadingDialog();
			activity.errorAlert(SDApplication.getAppContext().getString(R.string.titleAlert), ar.getMessage());

		}
	}
}
