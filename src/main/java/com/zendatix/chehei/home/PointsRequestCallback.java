/*
 * Handles the reply listing points waiting to be received. On status 0, it parses each entry of
 * data.pointToReceive with Gson into a PointToReceiveBean and stores all of them in the fragment's
 * pointsToReceive list. It also fills up to six point cards, one for each leading entry, each
 * showing that entry's amount and name in two text views. An error status or a failed request
 * shows an error dialog, while parse failures are only printed.
 */
package com.zendatix.chehei.home;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.PointToReceiveBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

class PointsRequestCallback implements ApiRequest.RequestCallback {
    final HomeFragment fragment;

    PointsRequestCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if(StringUtils.isSuccess(request)) {
            Gson gson;
            try {
                if(request.getResponseJson().getInt("status") == 0) {
                    // optJSONArray gives null when pointToReceive is missing or not an array. In
                    // that case the list is still cleared below, then the length check throws and
                    // the catch prints it.
                    JSONArray optJSONArray = request.getResponseJson().getJSONObject("data").optJSONArray("pointToReceive");
                    gson = new Gson();
                    // Cleared before parsing, so the list holds only this reply's entries. Cards
                    // made visible by an earlier reply are not hidden here.
                    this.fragment.pointsToReceive.clear();
                    if(optJSONArray.length() > 0) {
                        int y = 0;
                        while (y < optJSONArray.length()) {
                            JSONObject pointJson = optJSONArray.getJSONObject(y);
                            // Gson maps the entry's JSON text onto the bean's fields, one bean per
                            // array element.
                            PointToReceiveBean bean = gson.fromJson(pointJson.toString(), PointToReceiveBean.class);
                            this.fragment.pointsToReceive.add(bean);
                            // Only indexes 0 to 5 have a card; later entries are stored but not
                            // displayed. For example, with 8 entries, all 8 are added to
                            // pointsToReceive and six cards become visible.
                            if (y == 0) {
                                this.fragment.pointCardFirst.setVisibility(View.VISIBLE);
                                // Concatenating with "" turns the amount into a String for this
                                // first card.
                                this.fragment.tripCountView.setText("" + bean.getAmount());
                                this.fragment.durationView.setText(bean.getName());
                            } else if (y == 1) {
                                this.fragment.pointCardSecond.setVisibility(View.VISIBLE);
                                this.fragment.ratingView.setText(bean.getAmount());
                                this.fragment.earningView.setText(bean.getName());
                            } else if (y == 2) {
                                this.fragment.pointCardThird.setVisibility(View.VISIBLE);
                                this.fragment.scoreView.setText(bean.getAmount());
                                this.fragment.speedView.setText(bean.getName());
                            } else if (y == 3) {
                                this.fragment.pointCardFourth.setVisibility(View.VISIBLE);
                                this.fragment.plateView.setText(bean.getAmount());
                                this.fragment.startAddressView.setText(bean.getName());
                            } else if (y == 4) {
                                this.fragment.pointCardFifth.setVisibility(View.VISIBLE);
                                this.fragment.progressView.setText(bean.getAmount());
                                this.fragment.endAddressView.setText(bean.getName());
                            } else if (y == 5) {
                                this.fragment.pointCardSixth.setVisibility(View.VISIBLE);
                                this.fragment.distanceView.setText(bean.getAmount());
                                this.fragment.dateView.setText(bean.getName());
                            }
                            // Advanced only after the card for the current index has been filled.
                            ++y;
                        }
                    }

                } else {
                    this.fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.error), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.fragment.showMessageDialog(SDApplication.getAppContext().getString(R.string.error), request.getMessage());
        }
    }

}
