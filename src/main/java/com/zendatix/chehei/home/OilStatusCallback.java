/*
 * Reads the user's oil-card status from the reply, stores it in the fragment's orderType and sets
 * the recharge screen to match. Status 0 shows the card section with an apply button. Status 1
 * shows it with an in-progress button and copies the pending order's details into the fragment's
 * order fields. Status 2 hides the card section, shows the tip section and starts loading the
 * recharge info. A failed request or a nonzero status shows an error dialog.
 */
package com.zendatix.chehei.home;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONObject;

class OilStatusCallback implements ApiRequest.RequestCallback {
    final OilRechargeFragment host;

    OilStatusCallback(OilRechargeFragment oilRechargeFragment) {
        host = oilRechargeFragment;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (request.getStatus() == 0) {
                    // 成功
                    JSONObject jobjData = request
                            .getResponseJson().optJSONObject("data");
                    // orderType is written before the switch, so it keeps the status even when no
                    // case matches; a missing oilStatus reads as 0.
                    host.orderType = jobjData.optInt("oilStatus");
                    switch (host.orderType) {
                        case 0:
                            host.cardSection.setVisibility(View.VISIBLE);
                            host.tipSection.setVisibility(View.GONE);
                            host.payButton.setBackgroundResource(R.drawable.mainpage_recharge_button);
                            host.payButton.setText("立即办理油卡，享93折加油优惠");
                            // getResources throws when the fragment is no longer attached, and the
                            // catch below then stops the rest of the update.
                            host.payButton.setTextColor(host.getResources()
                                    .getColor(R.color.textColor1));
                            break;
                        case 1:
                            host.cardSection.setVisibility(View.VISIBLE);
                            host.tipSection.setVisibility(View.GONE);
                            host.payButton.setBackgroundResource(R.drawable.mainpage_not_recharge_button);
                            host.payButton.setText("加油卡办理中，查看订单状态");
                            host.payButton.setTextColor(host.getResources()
                                    .getColor(R.color.textColor3));
                            // Unlike the opt reads, getJSONObject throws when orderInfo is
                            // missing. By then the button has already changed, but none of the
                            // order fields are set.
                            JSONObject jobjOrderInfo = jobjData.getJSONObject("orderInfo");
                            // Every order field is read with optString, so prices and times are
                            // kept as the text the server sent.
                            host.orderCardType = jobjOrderInfo.optString("cardType");
                            host.orderCardNo = jobjOrderInfo.optString("cardNo");
                            host.orderOriPrice = jobjOrderInfo.optString("oriPrice");
                            host.orderDiscountPrice = jobjOrderInfo.optString("discountPrice");
                            host.orderTime = jobjOrderInfo.optString("orderTime");
                            host.orderStatus = jobjOrderInfo.optString("orderStatus");
                            host.orderId = jobjOrderInfo.optString("orderId");
                            host.orderLogisticsName = jobjOrderInfo.optString("logisticsName");
                            host.orderLogisticsNum = jobjOrderInfo.optString("logisticsNum");
                            host.orderAddress = jobjOrderInfo.optString("address");
                            host.orderRecipientName = jobjOrderInfo.optString("recipientName");
                            host.orderTel = jobjOrderInfo.optString("tel");
                            break;
                        case 2:
                            host.cardSection.setVisibility(View.GONE);
                            host.tipSection.setVisibility(View.VISIBLE);
                            // Only status 2 goes on to load the recharge info; statuses 0 and 1
                            // stop once the screen is updated.
                            host.loadRechargeInfo();
                            break;
                        // Any other status leaves the screen as it was, although orderType has
                        // already been updated.
                        default:
                            break;
                    }
                } else {
                    host.showMessageDialog(SDApplication.getAppContext().getString(R.string.donotwork_error), request.getMessage());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            host.showMessageDialog(SDApplication.getAppContext().getString(R.string.donotwork_error), request.getMessage());
        }
    }

}
