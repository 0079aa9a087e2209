/*
 * Handles the reply to the oil-recharge order request for the recharge fragment. On a successful
 * reply it branches on the data's resultCode. Code 0 clears the stored coupon and opens online
 * payment with the order id and the fragment's payPrice. Codes 1, 2 and 3 fill and show the
 * fragment's shared feedback dialog, each with its own text. A failed request or a nonzero status
 * shows an error dialog with the reply's message, and exceptions while parsing are only printed.
 */
package com.zendatix.chehei.home;

import android.content.Intent;

import com.zendatix.chehei.R;
import com.zendatix.chehei.activity.OnlinePaymentActivity;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.OilRechargeInfoBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONObject;

class OilPaymentCallback implements ApiRequest.RequestCallback {
    final OilRechargeFragment host;

    OilPaymentCallback(OilRechargeFragment oilRechargeFragment) {
        host = oilRechargeFragment;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (request.getStatus() == 0) {
                    // 成功
                    JSONObject jobjData = request.getResponseJson().optJSONObject("data");
                    int resultCode = jobjData.optInt("resultCode");
                    int mileage = jobjData.optInt("mileage");
                    String orderId = jobjData.optString("orderId");
                    switch (resultCode) {
                        case 0:
                            // The coupon id and coupon value are reset before leaving for payment,
                            // so the next order starts with no coupon selected.
                            OilRechargeInfoBean.getInstance().setCouponId("");
                            OilRechargeInfoBean.getInstance().setFkOilCoupon(0);
                            Intent onlineIntent = new Intent(host.getActivity(), OnlinePaymentActivity.class);
                            onlineIntent.putExtra("orderId", orderId);
                            // The amount passed on is the fragment's current payPrice, not a value
                            // taken from the reply.
                            onlineIntent.putExtra("amount", String.valueOf(host.payPrice));
                            host.startActivity(onlineIntent);
                            break;
                        case 1:
                            // show is called before the setters, so the dialog's title, text and
                            // buttons change while it is already on screen.
                            host.feedbackDialog.show();
                            host.feedbackDialog.setCancelable(true);
                            host.feedbackDialog.setTitle("您的里程未达标");
                            // The reply's mileage goes into the text; for example, 12 gives
                            // 仅为12公里.
                            host.feedbackDialog.setContent("您上周的里程仅为" + mileage + "公里，耗油量比较少，请确保APP记录了您的驾驶行为，这样才能享受折扣哦！");
                            host.feedbackDialog.setBtnText("确定");
                            // With a blank order id, paying disabled and the close image visible,
                            // the low-mileage case leaves only a closable notice.
                            host.feedbackDialog.setOrderId("");
                            host.feedbackDialog.setPayEnable(false);
                            host.feedbackDialog.setCloseImageVisible(true);
                            break;
                        case 2:
                            host.feedbackDialog.show();
                            // Cases 2 and 3 differ only in their text. Both keep the order id and
                            // amount, enable paying, hide the close image and make the dialog
                            // non-cancelable.
                            host.feedbackDialog.setCancelable(false);
                            host.feedbackDialog.setTitle("您还没有“评驾指数”");
                            host.feedbackDialog.setContent("由于您使用APP的时间过短，我们还无法评估您的驾驶水平，仅能提供给您较低的加油折扣力度，请期待更高的折扣吧！");
                            host.feedbackDialog.setBtnText("确定");
                            host.feedbackDialog.setOrderId(orderId);
                            host.feedbackDialog.setAmount(String.valueOf(host.payPrice));
                            host.feedbackDialog.setPayEnable(true);
                            host.feedbackDialog.setCloseImageVisible(false);
                            break;
                        case 3:
                            host.feedbackDialog.show();
                            host.feedbackDialog.setCancelable(false);
                            host.feedbackDialog.setTitle("您还没有“评驾指数”");
                            host.feedbackDialog.setContent("由于您使用APP之后还没有驾驶行程，我们仅能提供给您较低的折扣，请开始您的第一段行程，获取更高的折扣吧！");
                            host.feedbackDialog.setBtnText("确定");
                            host.feedbackDialog.setOrderId(orderId);
                            host.feedbackDialog.setAmount(String.valueOf(host.payPrice));
                            host.feedbackDialog.setPayEnable(true);
                            host.feedbackDialog.setCloseImageVisible(false);
                            break;
                        // Any other resultCode changes nothing on screen.
                        default:
                            break;
                    }
                } else {
                    // The server answered with a nonzero status, and its message is shown under
                    // the generic error title.
                    host.showMessageDialog(SDApplication.getAppContext().getString(R.string.donotwork_error), request.getMessage());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The request itself failed, and its message is shown under the same generic error
            // title.
            host.showMessageDialog(SDApplication.getAppContext().getString(R.string.donotwork_error), request.getMessage());
        }
    }
}
