/*
 * Handles the order-creation reply for OilRechargeFragment2. After hiding the loading dialog, it
 * shows a hint dialog with the request message on failure or on a nonzero status. On status 0 it
 * opens OnlinePaymentActivity with the returned orderId and the selected product's usePrice, then
 * finishes the host activity.
 */
package com.zendatix.chehei.home;

import android.content.Intent;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.OnlinePaymentActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class OilPaymentCallback2 implements ApiRequest.RequestCallback {
    final OilRechargeFragment2 owner;

    OilPaymentCallback2(OilRechargeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        this.owner.hideLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) != 0) {
                    //服务器返回的错误
                    this.owner.showMessageDialog(SDApplication.getAppContext().getString(R.string.dialog_tittle_hint), request.getMessage());
                } else {
                    // With org.json, getJSONObject throws when data is missing or not an object,
                    // so such a reply ends in the catch below, not in the null check.
                    JSONObject data = request.getResponseJson().getJSONObject("data");
                    if (data == null) {
                        this.owner.showMessageDialog(SDApplication.getAppContext().getString(R.string.dialog_tittle_hint), request.getMessage());
                        return;
                    }
                    String orderId = data.optString("orderId");
                    Intent intent1 = new Intent(this.owner.getActivity(), OnlinePaymentActivity.class);
                    intent1.putExtra("orderId", orderId);
                    // The amount is read from the fragment's products list at selectedIndex, so
                    // both must still describe the chosen product when this reply arrives.
                    intent1.putExtra("amount", this.owner.products.get(this.owner.selectedIndex).usePrice);
                    this.owner.startActivity(intent1);
                    // Finishing the host activity after starting payment means going back from
                    // payment does not return to this recharge screen.
                    this.owner.getActivity().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //请求失败
            this.owner.showMessageDialog(SDApplication.getAppContext().getString(R.string.dialog_tittle_hint), request.getMessage());
        }
    }
}
