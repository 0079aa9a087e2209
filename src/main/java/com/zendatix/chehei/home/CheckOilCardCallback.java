/*
 * Handles the reply to checkOilCard and re-prices the four tiers for the chosen card. A non-zero
 * status disables every current product and shows the server message. A data array of exactly four
 * items replaces products, fills tile i's face and sale labels from item i, and sets each
 * product's enabled flag from that item's status. Any other length shows a toast and disables all
 * products. A failed request also shows the message dialog, and parsing exceptions are only
 * printed.
 */
package com.zendatix.chehei.home;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;

class CheckOilCardCallback implements ApiRequest.RequestCallback {
    final OilRechargeFragment2 fragment;

    CheckOilCardCallback(OilRechargeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Closes the dialog that checkOilCard opened, on every path including failures.
        fragment.hideLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) != 0) {
                    // A disabled product makes a tap on its tile show the 此面额未上架 toast instead of
                    // selecting it.
                    for (int i = 0; i < fragment.products.size(); i++) {
                        fragment.products.get(i).enabled = false;
                    }
                    fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
                    return;
                }
                JSONArray jsonArray = request.getResponseJson().getJSONArray("data");
                if (jsonArray == null) {
                    fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
                } else if (jsonArray.length() == 4) {
                    fragment.products.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        OilRechargeFragment2.OilProduct product = fragment.new OilProduct();
                        product.marketPrice = jsonArray.getJSONObject(i).optString("marketPrice");
                        product.usePrice = jsonArray.getJSONObject(i).optString("usePrice");
                        product.type = jsonArray.getJSONObject(i).optInt("type");
                        // This reply names the product id goodsId, and submitPayment sends it as
                        // productId.
                        product.goodsId = jsonArray.getJSONObject(i).optInt("goodsId");
                        // Example: an item with status 1 gives enabled false, so its tile cannot
                        // be chosen; status 0 keeps it selectable.
                        product.enabled = jsonArray.getJSONObject(i).optInt("status") == 0;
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
                        // Clearing the selection drops a tier picked under the old prices, so
                        // submitPayment asks for a choice again.
                        fragment.resetSelection();
                    }
                } else {
                    fragment.showToast("获取油价信息失败");
                    for (int i = 0; i < fragment.products.size(); i++) {
                        fragment.products.get(i).enabled = false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A request-level failure shows the same dialog with the request's message.
            fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
        }
    }
}
