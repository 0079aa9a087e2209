/*
 * Loads the user's fuel card coupons into the coupon screen. The loading dialog is closed first.
 * On status 0, the "cardCoupons" array inside "data" either switches the screen to emptyLayout
 * when it has no elements, or rebuilds activity.coupons with one CouponItem per element and
 * refreshes the adapter with the recycler shown. Empty data gives a toast, and other statuses and
 * failed requests show a server error alert.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class FKOilCouponRequestCallback implements ApiRequest.RequestCallback {

    final FKOilCouponActivity activity;

    FKOilCouponRequestCallback(FKOilCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {

        // The dialog is closed before parsing, so the early return for empty data and every later
        // branch leave no dialog behind.
        activity.dismissTransparentLoadingDialog();

        if (StringUtils.isSuccess(request)) {
            try {
                int status = ValueUtils.toInt(request.getResponseJson().get("status"));

                if (status == 0) {

                    JSONObject subObject = request.getResponseJson().getJSONObject("data");

                    if (subObject == null || subObject.length() == 0) {
                        activity.showSafeToast("数据查询异常");
                        return;
                    }
                    JSONArray couponsArray = subObject.getJSONArray("cardCoupons");

                    // With no coupons only visibility changes; coupons and the adapter keep
                    // whatever they held before.
                    if (couponsArray.length() == 0) {
                        activity.recyclerView.setVisibility(View.GONE);
                        activity.emptyLayout.setVisibility(View.VISIBLE);

                    } else {
                        activity.recyclerView.setVisibility(View.VISIBLE);
                        activity.emptyLayout.setVisibility(View.GONE);

                        // The list is cleared only on the non-empty path, so a later load replaces
                        // the old items instead of appending to them.
                        activity.coupons.clear();
                        for (int i = 0; i < couponsArray.length(); ++i) {
                            FKOilCouponActivity.CouponItem item = activity.new CouponItem();

                            // optString and optInt return "" and 0 for absent keys, so a coupon
                            // {"amountMoney":50} becomes amount 50 with empty title, id and dates,
                            // and usable 0.
                            item.title = couponsArray.getJSONObject(i).optString("cardName");
                            item.id = couponsArray.getJSONObject(i).optString("cardCouponsId");
                            item.name = couponsArray.getJSONObject(i).optString("rangeOfUse");
                            item.startDate = couponsArray.getJSONObject(i).optString("startTime");
                            item.endDate = couponsArray.getJSONObject(i).optString("endTime");
                            item.validDate = couponsArray.getJSONObject(i).optString("effectiveTime");
                            item.amount = couponsArray.getJSONObject(i).optInt("amountMoney");
                            // usable holds the raw "status" number from the server, not a boolean.
                            item.usable = couponsArray.getJSONObject(i).optInt("status");

                            activity.coupons.add(item);
                        }

                        activity.adapter.setItems(activity.coupons);
                        activity.adapter.notifyDataSetChanged();
                    }

                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
        }
    }
}
