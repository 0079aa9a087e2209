/*
 * Fills the oil card screen's three price options from a discount query reply. On success with
 * status 0, a data array of exactly three items replaces the activity's priceOptions list and puts
 * each option's face value and amount to pay on the matching title and subtitle. An empty array or
 * one of any other size shows a toast instead. A non-zero status or a failed request shows an
 * error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONException;

class OilCardDiscountCallback implements ApiRequest.RequestCallback {
	final FKOilCardTransactActivity activity;
	
	OilCardDiscountCallback(FKOilCardTransactActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void requestFinished(ApiRequest request) {
		if (StringUtils.isSuccess(request)) {
			// The loading dialog closes here on success and in the failure branch below.
			activity.dismissTransparentLoadingDialog();
			try {
				if (ValueUtils
						.toInt(request.getResponseJson().get("status")) == 0) {
					JSONArray array = request.getResponseJson().getJSONArray(
							"data");
					if (array.length() == 0 || array == null) {
						activity.showSafeToast("查询结果异常");
					} else {
						// There are exactly three fixed option views, so any other count is
						// treated as a bad result and the previous options stay as they were.
						if(array.length()==3){
							// Cleared before refilling so that repeated queries don't add more
							// entries; list index i matches the i-th option view.
							activity.priceOptions.clear();
							for (int i = 0; i < array.length(); i++) {
								// PriceOption is an inner class, so it has to be created through
								// the activity instance.
								FKOilCardTransactActivity.PriceOption option = activity.new PriceOption();
								// optInt gives 0 when a field is missing or not a number, so a
								// missing price shows as 0.
								option.payAmount=array.getJSONObject(i).optInt("discountPrice");
								option.faceAmount=array.getJSONObject(i).optInt("oriPrice");
								option.economize=array.getJSONObject(i).optInt("economize");
								option.scoreDiscount=array.getJSONObject(i).optString("discount");
								activity.priceOptions.add(option);
								// Items 0, 1 and 2 go to the first, second and third option views,
								// in the order the server returns them.
								if(i==0){
									activity.optionOneTitle.setText("面值：¥"+ option.faceAmount);
									activity.optionOneSubtitle.setText("需支付：¥"+ option.payAmount);
							}else if(i==1){
									activity.optionTwoTitle.setText("面值：¥"+ option.faceAmount);
								activity.optionTwoSubtitle.setText("需支付：¥"+ option.payAmount);
							}else if(i==2){
									activity.optionThreeTitle.setText("面值：¥"+ option.faceAmount);
								activity.optionThreeSubtitle.setText("需支付：¥"+ option.payAmount);
							}
							}
						}else{
							activity.showSafeToast("查询结果异常");
						}
					}
				} else {
					activity.errorAlert(
							SDApplication.getAppContext().getString(R.string.title_err_info),
							request.getMessage());
				}
			} catch (JSONException e) {
				// Parse errors are only logged; the loading dialog has already been closed above.
				e.printStackTrace();
			}
		} else {
			activity.dismissTransparentLoadingDialog();
			activity.errorAlert(SDApplication.getAppContext().getString(R.string.title_err_info),
					request.getMessage());
		}
	}
}
