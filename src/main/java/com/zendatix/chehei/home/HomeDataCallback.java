/*
 * Handles the home-data reply for HomeFragment2: it hides the loading dialog, shows the server
 * message on failure or a nonzero status, and otherwise fills the fragment from data.modules. The
 * myCar object picks which car button and score views appear and saves the car id, and
 * upperBanner.bannerList is parsed with Gson into the fragment's banner list before setBanners is
 * called.
 */
package com.zendatix.chehei.home;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.BannerBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetch data
 */
class HomeDataCallback implements ApiRequest.RequestCallback {
    final HomeFragment2 fragment;

    HomeDataCallback(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Hidden first so the dialog closes on every outcome, including errors caught below.
        fragment.hideLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                // A reply that arrived but carries a nonzero status still shows the alert with the
                // server message and changes nothing on screen.
                if (request.getResponseJson().getInt("status") != 0) {
                    fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.alert), request.getMessage());
                    return;
                }

                JSONObject data = request.getResponseJson().getJSONObject("data");
                JSONObject modules = data.optJSONObject("modules");
                //myCar
                JSONObject myCar = modules.optJSONObject("myCar");
                //banner
                JSONObject upperBanner = modules.optJSONObject("upperBanner");
                // A missing completeLevel reads as 0, which takes the no-car branch: add button
                // shown, binding button hidden.
                fragment.currentPage = myCar.optInt("completeLevel", 0);
                if (fragment.currentPage == 0) {
                    fragment.addCarButton.setVisibility(View.VISIBLE);
                    fragment.secondBindingButton.setVisibility(View.GONE);
                } else {
                    fragment.currentIndex = myCar.optInt("carId");
                    // Saved as a string, e.g. carId 15 is stored as "15" under "CarId".
                    PreferenceUtils.putPreference(fragment.getActivity(),
                            "CarId", fragment.currentIndex + "");
                    fragment.addCarButton.setVisibility(View.GONE);
                    fragment.secondBindingButton.setVisibility(View.VISIBLE);
                    // completeLevel 2 hides the header
                    if (fragment.currentPage == 2) {
                        fragment.headerLayout.setVisibility(View.GONE);
                    }

                    myCar.optString("completePrompt");


                    fragment.balanceText.setText(myCar.optString("scoreRating"));
                    fragment.couponText.setText(myCar.optString("plateNo"));
                    fragment.pointsText.setText(myCar.optInt("score") + "");
                    // The ring gets 0.69 of the score, so a score of 100 gives 69.0 and 50 gives
                    // 34.5.
                    fragment.scoreRingView.setPercent((float) (myCar.optInt("score") * 0.69));
                }
                //banner
                JSONArray banners = upperBanner.optJSONArray("bannerList");
                // The list is reused and cleared, so a repeated reply replaces the banners instead
                // of appending.
                if (fragment.banners == null) {
                    fragment.banners = new ArrayList<>();
                }
                fragment.banners.clear();
                for (int i = 0; i < banners.length(); i++) {
                    Gson gson = new Gson();
                    BannerBean bannerBean = gson.fromJson(banners.getJSONObject(i).toString(), BannerBean.class);
                    fragment.banners.add(bannerBean);
                }
                fragment.setBanners(fragment.banners);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.alert), request.getMessage());
        }
    }
}
