/*
 * Loads the user's coupons into ShowMyDiscountActivity. A failed request or a non-zero status
 * shows an error alert. On success each entry of data.userCouponList is mapped to a CouponCardBean
 * with Gson, the title shows the count, and the adapter gets the new list and redraws.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CouponCardBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ApiRequest.RequestCallback;
import com.zendatix.chehei.util.StringUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

class ShowMyDiscountRequestCallback implements RequestCallback {
    final ShowMyDiscountActivity activity;
    ShowMyDiscountRequestCallback(ShowMyDiscountActivity activity){
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if(!StringUtils.isSuccess(request)){
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
            return;
        }
        try {
            JSONArray json ;
            if(!(request.getStatus() == 0)){
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
            }else {
                JSONObject data = request.getResponseJson().getJSONObject("data");
                // An empty data object returns with no alert, leaving the title, list and adapter
                // as they were.
                if (data.length() == 0)
                    return;
                json = data.getJSONArray("userCouponList");
                // The count comes from the array length before any entry is parsed; for example,
                // three entries show （3张可用）.
                activity.titleView.setText("（"+json.length()+"张可用）");
                activity.coupons.clear();
                for (int i = 0; i < json.length(); i++) {
                    // A new Gson is built for each entry. A mapping failure lands in the catch
                    // below, which only prints it and leaves the list partly filled.
                    CouponCardBean card = new Gson().fromJson(json.getJSONObject(i).toString(), CouponCardBean.class);
                    activity.coupons.add(card);
                }
                activity.adapter.setCoupons(activity.coupons);
                activity.adapter.notifyDataSetChanged();
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
}
