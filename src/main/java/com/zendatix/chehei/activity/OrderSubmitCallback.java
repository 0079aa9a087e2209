/*
 * Handles the reply to an order submission from OrderConfirmationActivity. On success with status
 * 0, it stores the returned usable points in UserModel and saves them, then routes by the first
 * shop item's payType. A payType of "1" opens PaymentSucceedActivity with type "0"; any other
 * value opens OnlinePaymentActivity with the displayed price. Either way the confirmation screen
 * finishes. A non-zero status or a parse failure shows an alert, and a failed request also hides
 * the phone and address views.
 */
package com.zendatix.chehei.activity;

import android.content.Intent;
import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.UserModel;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONObject;

class OrderSubmitCallback implements ApiRequest.RequestCallback {
    final OrderConfirmationActivity activity;

    OrderSubmitCallback(OrderConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (request.getStatus() == 0) {
                    JSONObject data = request.getResponseJson().getJSONObject("data");
                    if (data == null) {
                        activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_default_title), "服务器接受订单请求异常");
                        return;
                    }
                    String newPoint = data.optString("usablePoint");
                    // Points are written and saved before orderId is read, so a reply missing
                    // orderId still leaves the new balance stored.
                    UserModel.getInstance().setUsableIntegral(newPoint);
                    UserModel.getInstance().save();
                    String orderId = data.getString("orderId");
                    // Only the first item's payType decides the route, and it must not be null,
                    // because equals is called on it.
                    if (!activity.shopItems.get(0).payType.equals("1")) {
                        Intent intent = new Intent(activity, OnlinePaymentActivity.class);
                        intent.putExtra("orderId", orderId);
                        // The amount comes from the on-screen price with the yuan sign removed, so
                        // "¥128.00" becomes "128.00".
                        intent.putExtra("amount", activity.priceView.getText().toString().replace("¥", ""));
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, PaymentSucceedActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("type", "0");
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_default_title), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception in the block above, such as a missing orderId, ends here with the
                // fixed message.
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_default_title), "服务器接受订单请求异常");
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_default_title), request.getMessage());
            activity.phoneView.setVisibility(View.GONE);
            activity.addressDetailView.setVisibility(View.GONE);
        }
        // The loading dialog closes on every path that reaches the end of the method, after the
        // alert is shown or the next screen is started.
        activity.dismissTransparentLoadingDialog();
    }
}
