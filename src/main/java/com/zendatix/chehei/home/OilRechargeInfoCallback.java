/*
 * Fills the shared OilRechargeInfoBean instance from the recharge-info reply and hands it to the
 * fragment's bindRechargeInfo. It stores the risk score and score discount. It copies the discount
 * strings into the bean's fixed-size array and records in the fragment's riskIndex the slot that
 * equals the score discount. It replaces the price and oil-card lists only when the reply carries
 * them. Errors show a dialog, while parse exceptions are only printed and skip the binding.
 */
package com.zendatix.chehei.home;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.OilCardBean;
import com.zendatix.chehei.models.OilPrice;
import com.zendatix.chehei.models.OilRechargeInfoBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class OilRechargeInfoCallback implements ApiRequest.RequestCallback {
    final OilRechargeFragment host;

    OilRechargeInfoCallback(OilRechargeFragment oilRechargeFragment) {
        host = oilRechargeFragment;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (request.getStatus() == 0) {
                    // 成功

                    host.rechargeInfo = OilRechargeInfoBean.getInstance();

                    // The fragment's rechargeInfo now points at the singleton, so every change
                    // below is seen by every holder of that instance.
                    JSONObject jobjData = request
                            .getResponseJson().optJSONObject("data");

                    host.rechargeInfo.setRiskScore(jobjData.optInt("riskScore"));
                    host.rechargeInfo.setScoreDiscount(jobjData.optString("scoreDiscount"));

                    JSONArray jarrDiscounts = jobjData.optJSONArray("discounts");
                    // The loop runs over the bean's array length, not the reply's. For example,
                    // with 4 slots and 3 reply entries, slot 3 gets optString's default. A missing
                    // discounts array makes optString throw, and the catch then skips everything
                    // after it.
                    for (int i = 0; i < host.rechargeInfo.getDiscounts().length; i++) {
                        host.rechargeInfo.getDiscounts()[i] = jarrDiscounts.optString(i);
                        // If several slots equal the score discount, the last one wins; if none
                        // do, riskIndex keeps its previous value.
                        if (host.rechargeInfo.getScoreDiscount().equals(host.rechargeInfo.getDiscounts()[i])) {
                            host.riskIndex = i;
                        }
                    }

                    JSONArray jarrPrices = jobjData.optJSONArray("prices");
                    // Prices are replaced only when the array is present; otherwise the old prices
                    // stay.
                    if (jarrPrices != null) {
                        host.rechargeInfo.getPrices().clear();

                        for (int i = 0; i < jarrPrices.length(); i++) {
                            OilPrice oilPrice = new OilPrice();
                            // Each field is read with optInt, so a missing value becomes 0.
                            oilPrice.discountPrice = jarrPrices.optJSONObject(i).optInt("discountPrice");
                            oilPrice.economize = jarrPrices.optJSONObject(i).optInt("economize");
                            oilPrice.oriPrice = jarrPrices.optJSONObject(i).optInt("oriPrice");
                            host.rechargeInfo.getPrices().add(oilPrice);
                        }
                    }

                    JSONArray jarrFkOilCards = jobjData.optJSONArray("fkOilCard");
                    if (jarrFkOilCards != null) {
                        // Cards are replaced only when the array is present; otherwise the old
                        // cards stay.
                        host.rechargeInfo.getFkOilCards().clear();

                        for (int i = 0; i < jarrFkOilCards.length(); i++) {
                            OilCardBean oilCardBean = new OilCardBean();
                            oilCardBean.cardNo = jarrFkOilCards.optJSONObject(i).optString("cardNo");
                            oilCardBean.cardType = jarrFkOilCards.optJSONObject(i).optInt("cardType");
                            oilCardBean.image = jarrFkOilCards.optJSONObject(i).optString("image");
                            oilCardBean.oilCardId = jarrFkOilCards.optJSONObject(i).optInt("oilCardId");
                            host.rechargeInfo.getFkOilCards().add(oilCardBean);
                        }
                    }
                    // The bean is bound only after all the parsing has finished, so an exception
                    // part-way through leaves the screen unchanged.
                    host.bindRechargeInfo(host.rechargeInfo);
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
