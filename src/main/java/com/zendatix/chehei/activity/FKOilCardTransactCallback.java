/*
 * Handles the reply to the oil card order placed from FKOilCardTransactActivity. On status 0 it
 * reads orderId from data and opens OnlinePaymentActivity with that id and the selected option's
 * payAmount as string extras. It then finishes the order screen so it leaves the back stack. A
 * nonzero status, or a request StringUtils.isSuccess rejects, shows errorAlert with the request's
 * message.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONException;
import org.json.JSONObject;

class FKOilCardTransactCallback implements ApiRequest.RequestCallback {

    final FKOilCardTransactActivity activity;

    FKOilCardTransactCallback(FKOilCardTransactActivity act){
        this.activity = act;
    }

    @Override
    public void requestFinished(ApiRequest request) {

        if (StringUtils.isSuccess(request) == true) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    // getJSONObject throws JSONException when data is absent or not an object; the
                    // catch only prints it, so no payment screen opens and no alert appears.
                    JSONObject jsonObject =request.getResponseJson().getJSONObject("data");
                    String order_id = jsonObject.optString("orderId");

                    // 下单成功后进入在线支付页面
                    Intent intent = new Intent(activity, OnlinePaymentActivity.class);
                    intent.putExtra("orderId", order_id);
                    // The amount comes from the activity's current selection, not from the reply,
                    // so selectedOption must be a valid index into priceOptions; String.valueOf
                    // turns the number into text for the extra.
                    intent.putExtra("amount", String.valueOf(activity.priceOptions.get(activity.selectedOption).payAmount));

                    activity.startActivity(intent);

                    // Finished after startActivity so that back from the payment screen skips this
                    // form.
                    activity.finish();
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_tip),request.getMessage());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_tip),request.getMessage());
        }
    }
}
