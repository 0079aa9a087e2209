/*
 * Parses one page of goods from a successful response and appends them to the activity's goods
 * list, then pushes that list to goodsAdapter and refreshes it. A non-zero status or a failed
 * request shows an error alert, and any exception during parsing shows a toast instead.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.GoodsBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

class ShopListCallback implements ApiRequest.RequestCallback{
	final ShopIndexActivity activity;
	ShopListCallback(ShopIndexActivity activity){
		super();
		this.activity = activity;
	}

	@Override
	public void requestFinished(ApiRequest request) {
		if(StringUtils.isSuccess(request)){
			JSONObject contentJson;
			try{
				int status = ValueUtils.toInt(request.getResponseJson().get("status"));
				switch(status){
				case 0:{//success
					// A missing or non-object "data" makes getJSONObject throw JSONException,
					// which the catch below turns into the toast.
					contentJson = request.getResponseJson().getJSONObject("data");
					if(contentJson==null){
						activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_title), request.getMessage());
						return;
					}else{
						activity.loading = contentJson.getBoolean("isLastPage");
						JSONArray goodsJsonArray = contentJson.getJSONArray("list");
						for(int i = 0; i < goodsJsonArray.length(); i++){
							JSONObject goodsJson = goodsJsonArray.getJSONObject(i);
							GoodsBean good = new GoodsBean();
							// The opt lookups fall back to the given default when a field is
							// absent instead of throwing, so one sparse item does not abort the
							// page.
							good.setImg(ValueUtils.toStringOrEmpty(goodsJson.optString("imgUrl", "")));
							good.setScore(ValueUtils.toStringOrEmpty(goodsJson.optString("score", "0")));
							// Money always gets two decimals: 12.5 becomes "12.50" and a missing
							// field gives "0.00".
							String money = new DecimalFormat("0.00").format(goodsJson.optDouble("money", 0d));
							good.setMoney(money);
							good.setPayType(ValueUtils.toStringOrEmpty(goodsJson.optString("payType", "0")));
							good.setName(ValueUtils.toStringOrEmpty(goodsJson.optString("goodsName", "")));
							good.setProductId(ValueUtils.toStringOrEmpty(goodsJson.optString("goodsId", "0")));
							// Appends rather than replaces, so successive pages accumulate in
							// activity.goods.
							activity.goods.add(good);
						}
						activity.goodsAdapter.setGoods(activity.goods);
						activity.goodsAdapter.notifyDataSetChanged();
					}
					break;
				}
				default:{
					activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_title), request.getMessage());
				}
				}
			}catch(Exception e){
				e.printStackTrace();
				activity.showSafeToast("服务器数据错误！");
			}
		}else{
			activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_title), request.getMessage());
		}
		// Closes the loading dialog after the branches above, including after a caught exception.
		activity.dismissTransparentLoadingDialog();
	}
}
