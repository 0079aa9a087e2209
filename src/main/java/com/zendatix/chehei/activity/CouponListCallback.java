/*
 * Fills CouponIndexActivity's coupon list from the API response. The loading dialog is closed
 * first. A zero status then rebuilds activity.coupons from the data array, binds it to
 * couponAdapter and shows or hides emptyView. A non-zero status or a failed request shows an alert
 * with the server message instead. Parsing exceptions are only printed.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CouponInfoBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class CouponListCallback implements ApiRequest.RequestCallback {
    final CouponIndexActivity activity;

    CouponListCallback(final CouponIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(final ApiRequest request) {
        // Dismissing before any branch closes the transparent loading dialog on every outcome,
        // including the early return and the exception path.
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                if (request.getStatus() == 0) {
                    // The list is cleared only on a zero status, so an error response leaves the
                    // coupons already shown in place.
                    activity.coupons.clear();

                    final JSONArray items = request.getResponseJson()
                            .getJSONArray("data");
                    // An empty array binds the cleared list, shows the empty view and returns.
                    if (items == null || items.length() <= 0) {
                        activity.couponAdapter.setCoupons(activity.coupons);
                        activity.couponAdapter.notifyDataSetChanged();
                        activity.emptyView.setVisibility(View.VISIBLE);
                        return;
                    }

                    for (int i = 0; i < items.length(); i++) {
                        final JSONObject item = items.getJSONObject(i);
                        final CouponInfoBean bean = new CouponInfoBean();
                        // The opt getters turn missing numbers into 0 and missing strings into an
                        // empty string, so an incomplete entry is still added instead of throwing.
                        bean.amountMoney = item.optInt("amountMoney");
                        bean.cardCouponsId = item.optString("cardCouponsId");
                        bean.cardName = item.optString("cardName");
                        bean.cardStatus = item.optInt("cardStatus");
                        bean.cardType = item.optInt("cardType");
                        bean.effectiveTime = item.optString("effectiveTime");
                        bean.endTime = item.optString("endTime");
                        bean.rangeOfUse = item.optString("rangeOfUse");
                        bean.startTime = item.optString("startTime");

                        // These point-record fields go into the same bean as the coupon fields;
                        // any key missing from a coupon entry just yields an empty string.
                        bean.pointId = item.optString("pointId");
                        bean.comment = item.optString("comment");
                        bean.point = item.optString("point");
                        bean.occurTime = item.optString("occurTime");

                        activity.coupons.add(bean);
                    }

                    activity.couponAdapter.setCoupons(activity.coupons);
                    activity.couponAdapter.notifyDataSetChanged();

                    // Hiding the empty view matters when an earlier empty response made it
                    // visible.
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    activity.errorAlert(SDApplication.getAppContext()
                            .getString(R.string.string_message), request
                            .getMessage());
                }
            } catch (final Exception e) {
                // An exception partway through the loop leaves coupons partly filled, and the
                // adapter is never notified of the change.
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(
                    R.string.string_message), request.getMessage());
        }
    }
}
