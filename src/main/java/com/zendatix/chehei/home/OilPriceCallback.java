/*
 * Handles the reply to loadOilPrices. A zero status with a data object stores its dis value as the
 * fragment's discount and rebuilds products from oilList, writing item i's market and use prices
 * onto tile i. Only a list of exactly four items is used; any other length shows a toast. A
 * non-zero status, missing data or a failed request shows the server message in a dialog.
 */
package com.zendatix.chehei.home;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class OilPriceCallback implements ApiRequest.RequestCallback {
    final OilRechargeFragment2 fragment;

    OilPriceCallback(OilRechargeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Closes the dialog that loadOilPrices opened before any branch runs.
        fragment.hideLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) != 0) {
                    fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
                    return;
                }
                JSONObject jsonObject = request.getResponseJson().getJSONObject("data");
                if (jsonObject == null) {
                    fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
                    return;
                }
                // dis falls back to 0.99 when it is absent: {"dis":0.95} gives 0.95 and {} gives
                // 0.99. checkOilCard later sends this value.
                fragment.discount = jsonObject.optDouble("dis", 0.99d);
                // The list is emptied before the length check, so a list of any other size leaves
                // no products, and tile taps are ignored until a card check fills it.
                fragment.products.clear();

                JSONArray jsonArray = jsonObject.getJSONArray("oilList");
                if (jsonArray.length() == 4) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // enabled is never set here, so every tier from this reply starts out
                        // selectable.
                        OilRechargeFragment2.OilProduct product = fragment.new OilProduct();
                        product.marketPrice = jsonArray.getJSONObject(i).optString("marketPrice");
                        product.usePrice = jsonArray.getJSONObject(i).optString("usePrice");
                        product.type = jsonArray.getJSONObject(i).optInt("type");
                        // This reply uses productId for the value stored as goodsId, which is the
                        // id submitPayment sends.
                        product.goodsId = jsonArray.getJSONObject(i).optInt("productId");
                        fragment.products.add(product);

                        if (i == 0) {
                            fragment.faceValueText0.setText(product.marketPrice + "元");
                            fragment.salePriceText0.setText("售价：" + product.usePrice + "元");
                        } else if (i == 1) {
                            fragment.faceValueText1.setText(product.marketPrice + "元");
                            fragment.salePriceText1.setText("售价：" + product.usePrice + "元");
                        } else if (i == 2) {
                            fragment.faceValueText2.setText(product.marketPrice + "元");
                            fragment.salePriceText2.setText("售价：" + product.usePrice + "元");
                        } else if (i == 3) {
                            fragment.faceValueText3.setText(product.marketPrice + "元");
                            fragment.salePriceText3.setText("售价：" + product.usePrice + "元");
                        }
                    }
                } else {
                    fragment.showToast("获取油价信息异常,i != 4");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
        }
    }
}
