/*
 * Fills the city picker from a server reply. On status 0 it rebuilds the activity's cityList from
 * the "data" array and refreshes the adapter; otherwise it shows a tips alert. The rebuilt list
 * mixes header beans, which hold only a first letter, with full city beans parsed by Gson.
 * CityLetterChangeListener searches this same list when jumping to a letter. letterList records
 * which letters already have a header.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CityChooseBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;
import com.google.gson.Gson;

import org.json.JSONArray;

class CityListCallback implements ApiRequest.RequestCallback {

    final InsuranceChooseCityActivity activity;

    CityListCallback(InsuranceChooseCityActivity insuranceChooseCityActivity) {
        this.activity = insuranceChooseCityActivity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    JSONArray jsonArray = request.getResponseJson().optJSONArray("data");
                    if (jsonArray == null) {
                        // Missing or non-array data aborts with a fixed message before the old
                        // list is touched, so the previous entries stay on screen.
                        activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), "获取cities信息异常！");
                        return;
                    }
                    Gson gson = new Gson();
                    // Only cityList is cleared. letterList keeps its entries, so a letter already
                    // seen in an earlier reply gets no new header row.
                    this.activity.cityList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        CityChooseBean bean;
                        // Example: rows with first letters A, A, B produce header A, city, city,
                        // header B, city. This assumes the server groups rows by letter.
                        String cityFirstLetter = jsonArray.getJSONObject(i).getString("cityFirstLetter");
                        // A header row goes before the first city of each letter
                        if (!this.activity.letterList.contains(cityFirstLetter)) {
                            this.activity.letterList.add(cityFirstLetter);
                            bean = new CityChooseBean();
                            bean.setCityFirstLetter(cityFirstLetter);
                            this.activity.cityList.add(bean);
                        }
                        // The whole row object is parsed again into a full bean, while the header
                        // check above uses only its letter field.
                        bean = (CityChooseBean) gson.fromJson(String.valueOf(jsonArray.getJSONObject(i)), CityChooseBean.class);
                        this.activity.cityList.add(bean);
                    }
                    this.activity.cityAdapter.notifyDataSetChanged();
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), request.getMessage());
                }
            } catch (Exception e) {
                // A parse failure partway through leaves cityList partly rebuilt, and the adapter
                // is not notified.
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), request.getMessage());
        }
    }
}
