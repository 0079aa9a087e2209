/*
 * Loads the city list for WeizhangCitySelectActivity. On a successful request with status 0, Gson
 * parses the whole response body into a Citybean, which is stored in the CitySelection singleton.
 * Its data.result list becomes the ProvinceAdapter content of the list view. A non-zero status
 * shows a server error alert, and a failed request shows a network toast.
 */
package com.zendatix.chehei.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.ProvinceAdapter;
import com.zendatix.chehei.application.CitySelection;
import com.zendatix.chehei.models.Citybean;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.google.gson.Gson;

class WeizhangCitiesCallback implements ApiRequest.RequestCallback {

    final WeizhangCitySelectActivity activity;

    WeizhangCitiesCallback(WeizhangCitySelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {

        activity.dismissTransparentLoadingDialog();

        if (StringUtils.isSuccess(request)) {
            if (request.getStatus() == 0) {
                try {
                    // 使用GSON解析
                    Gson gson = new Gson();
                    activity.cityBean = gson.fromJson(request.getResponseBody(), Citybean.class);

                    // CitySelection.city holds the parsed bean, alongside the district that the
                    // item click listener stores in the same singleton.
                    CitySelection.getInstance().city = activity.cityBean;

                    activity.cities = activity.cityBean.data.result;
                    activity.adapter = new ProvinceAdapter(activity, activity.cities);

                    activity.listView.setDivider(new ColorDrawable(Color.parseColor("#f6f6f6")));
                    // The divider height is given in pixels.
                    activity.listView.setDividerHeight(2);
                    activity.listView.setAdapter(activity.adapter);
                } catch (Exception e) {
                    // A parse failure is only printed, and the list is left as it was.
                    e.printStackTrace();
                }
            } else {
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
            }
        } else {
            activity.showSafeToast("服务器连接异常，请检查您的网络");
        }
    }
}
