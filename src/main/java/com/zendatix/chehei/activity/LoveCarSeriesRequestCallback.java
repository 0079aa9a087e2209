/*
 * Rebuilds LoveCarChooseSeriesActivity's series list from a car-series reply. A failed request or
 * a non-zero status shows an error alert. On success each data entry becomes a CarSeriesBean
 * holding its carSeries name and its non-blank carName values, and then the adapter is told to
 * redraw.
 */
package com.zendatix.chehei.activity;

import android.util.Log;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CarSeriesBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.request.ApiRequest.RequestCallback;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;

class LoveCarSeriesRequestCallback implements RequestCallback {
    final LoveCarChooseSeriesActivity activity;

    LoveCarSeriesRequestCallback(LoveCarChooseSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {

        // Dismissed before any check, so the loading dialog goes away on every outcome, failures
        // included.
        activity.dismissTransparentLoadingDialog();

        if (!StringUtils.isSuccess(request)) {

            activity.errorAlert(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
            return;
        }

        try {

            if (!(request.getStatus() == 0)) {

                activity.errorAlert(SDApplication.getAppContext().getString(R.string.app_name), request.getMessage());
                return;
            } else {
                // The list is cleared before parsing. If parsing then throws, the catch only
                // prints the error, so entries added so far stay and the adapter is not notified.
                activity.series.clear();
                JSONArray series = request.getResponseJson().getJSONArray("data");// 品牌系列数组,一个系列带若干车型
                if (series != null && series .length() > 0) {
                    for(int i = 0; i< series.length();i++){
                        CarSeriesBean seriesBean = new CarSeriesBean();
                        seriesBean.carSeries = series.getJSONObject(i).getString("carSeries");
                        JSONArray names = series.getJSONObject(i).getJSONArray("carName");
                        if (names != null && names .length() > 0) {
                            for(int j = 0;j < names.length();j++) {
                                // Blank names are skipped, so a series can end up with an empty
                                // carName list; it is still added.
                                if(!ValueUtils.isBlank(names.getString(j))) {
                                    seriesBean.carName.add(names.getString(j));
                                }
                            }
                        }
                        activity.series.add(seriesBean);
                    }
                }

                Log.i("LoveCarChooseSeries", "carSeriesList.size == "+activity.series.size());
                activity.seriesAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
