/*
 * Builds the device product list for BindDeviceActivity from the API response. Each data entry
 * becomes a DeviceItem. Its subtitle combines a cash price and a points price, and its price field
 * shows the market price. Each item is appended to activity.deviceItems, and then the adapter is
 * set on deviceList.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

class ProductListCallback implements ApiRequest.RequestCallback {
	final BindDeviceActivity activity;
	
	ProductListCallback(final BindDeviceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void requestFinished(ApiRequest request) {
		if (StringUtils.isSuccess(request)) {
			try {
				int status = ValueUtils.toInt(request.getResponseJson().get("status"));
				if (status != 0) {
					activity.errorAlert(SDApplication.getAppContext().getString(R.string.string_message), request.getMessage());
					return;
				}
				final JSONArray data = request.getResponseJson().getJSONArray("data");
				if (data == null) {
					activity.errorAlert(SDApplication.getAppContext().getString(R.string.string_message), "服务器返回商品信息异常！");
					return;
				}
				
				// Items are appended without clearing deviceItems first, so each response adds to
				// whatever is already in the list.
				for (int i = 0; i < data.length(); i++) {
					final JSONObject product = data.getJSONObject(i);
					BindDeviceActivity.DeviceItem item = activity.new DeviceItem();
					
					String name = product.getString("name");
					String imageUrl = product.getString("img");
					int point = ValueUtils.toInt(product.get("point"));
					double price = ValueUtils.toDouble(product.get("price"));
					double marketPrice = ValueUtils.toDouble(product.get("marketPrice"));
					ValueUtils.toStringOrEmpty(product.get("productId"));
					
					DecimalFormat df = new DecimalFormat("0.00");
					String priceString = df.format(price);
					
					// The two-decimal format decides whether there is a cash part at all: a price
					// of 0.004 formats as 0.00 and is left out.
					if (!priceString.equals("0.00")) {
						// The text uses the raw double, not the formatted string, so a price of
						// 12.5 shows as ¥12.5.
						item.subtitle += "¥" + price;
					}
					
					// Points get a plus sign only when the subtitle already holds text; for
					// example, ¥12.5 plus 100 points reads ¥12.5+100积分.
					if (point != 0) {
						if (StringUtils.isEmpty(item.subtitle)) {
							item.subtitle += point + "积分";
						} else {
							item.subtitle += "+" + point + "积分";
						}
					}
					
					item.imageUrl = imageUrl;
					item.price = "¥" + marketPrice;
					item.title = name;
					activity.deviceItems.add(item);
				}
				
				activity.adapter.setData(activity.deviceItems);
				activity.deviceList.setAdapter(activity.adapter);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			activity.errorAlert(SDApplication.getAppContext().getString(R.string.string_message), request.getMessage());
		}
	}
}
