/*
 * Parses a shop product detail response into ShopDetailActivity's fields and views: pay type,
 * prices, points, name, texts, and the banner and detail image URL arrays. It then builds the
 * banner and detail images from those arrays.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the shop detail screen. The loading dialog is dismissed on every path, including the
 * early return for empty data.
 */
class ShopDetailCallback implements ApiRequest.RequestCallback
{
	final ShopDetailActivity activity;

	ShopDetailCallback(ShopDetailActivity activity) {this.activity = activity;}

	@Override
	public void requestFinished(ApiRequest request)
	{
		if (StringUtils.isSuccess(request)) {
			try {
				int status = ValueUtils.toInt(request.getResponseJson().get("status"));
				// A non-zero status shows the server message and fills nothing.
				if (status != 0) {
					activity.errorAlert(SDApplication.getAppContext().getString(R.string.titleAlert),request.getMessage());
				} else {
					JSONObject data = request.getResponseJson().getJSONObject("data");
					if (data == null || data.length() == 0) {
						activity.errorAlert(SDApplication.getAppContext().getString(R.string.titleAlert), "服务器返回商品数据为null.");
						activity.dismissTransparentLoadingDialog();
						return;
					}
					activity.payType = data.optString("payType");
					activity.money = data.optString("money");
					activity.integral = data.optString("score");
					// Both the user's usable points and the product's score must parse as
					// integers. Otherwise parseInt throws, the catch prints it, and the remaining
					// fields and views stay unset.
					activity.userIntegral = Integer.parseInt(UserModel.getInstance().getUsableIntegral());
					// The buy button uses the accept colour when the user has at least the
					// required points, e.g. 500 usable against 500 required, and disableColor
					// otherwise.
					if (activity.userIntegral >= Integer.parseInt(activity.integral)) {
						activity.buyButton.setBackgroundColor(activity.getResources().getColor(R.color.accept));
					} else {
						activity.buyButton.setBackgroundColor(activity.getResources().getColor(R.color.disableColor));
					}

					activity.productName = ValueUtils.toStringOrEmpty(data.optString("goodsName", ""));
					activity.nameView.setText(activity.productName);
					// payType 1 shows points, 2 shows money and 3 shows both; e.g. score 500 and
					// money 9.9 give 500积分+¥9.9元. Any other value leaves integralView unchanged.
					if (activity.payType.equals("1")) {
						activity.integralView.setText(activity.integral + "积分");
					}
					if (activity.payType.equals("2")) {
						activity.integralView.setText("¥" + activity.money + "元");
					}
					if (activity.payType.equals("3")) {
						activity.integralView.setText(activity.integral + "积分+¥" + activity.money + "元");
					}

					DecimalFormat decimalFormat = new DecimalFormat("0.00");
					// marketPrice is formatted with two decimals, e.g. 12.5 becomes 12.50 and a
					// missing value becomes 0.00.
					activity.marketPrice = ValueUtils.toStringOrEmpty(decimalFormat.format(data.optDouble("marketPrice", 0.00)));
					String goodsDescription = data.optString("goodsDescription", "");
					String direction = data.optString("direction", "");
					// moneyView shows goodsDescription and marketPriceView shows direction, not
					// the price fields.
					activity.moneyView.setText(goodsDescription);
					activity.marketPriceView.setText(direction);
					// status holds goodsId, or -1 when it is absent.
					activity.status = data.optString("goodsId", "-1");

					// getJSONArray throws if either image array is missing, which skips initBanner
					// and initDetailImages.
					activity.specs = data.getJSONArray("goodsDetailImgs");
					activity.detailUrls = new String[activity.specs.length()];
					for (int i = 0; i < activity.specs.length(); i++) {
						activity.detailUrls[i] = String.valueOf(activity.specs.get(i));
					}
					JSONArray array = data.getJSONArray("goodsImg");
					activity.bannerUrls = new String[array.length()];
					for (int i = 0; i < array.length(); i ++) {
						activity.bannerUrls[i] = String.valueOf(array.get(i));
					}
					// Both URL arrays are filled before initBanner and initDetailImages run.
					activity.initBanner();
					activity.initDetailImages();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			activity.errorAlert(SDApplication.getAppContext().getString(R.string.titleAlert), request.getMessage());
		}
		activity.dismissTransparentLoadingDialog();
	}
}
