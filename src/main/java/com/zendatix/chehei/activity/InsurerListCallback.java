/*
 * Turns the insurer-list response for CarInsuranceCentreActivity into CarInsuranceCompanyBean
 * rows. The "list" array feeds insurerList and insurerAdapter, and the "upcoming" array feeds
 * recommendedList and recommendedAdapter, using the same field mapping. A non-zero status or a
 * rejected request shows the default error alert.
 */
package com.zendatix.chehei.activity;

import android.util.Log;
import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CarInsuranceCompanyBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Request callback for insurer list
 */
class InsurerListCallback implements ApiRequest.RequestCallback {

    final CarInsuranceCentreActivity centreActivity;

    InsurerListCallback(final CarInsuranceCentreActivity centreActivity) {
        this.centreActivity = centreActivity;
    }

    @Override
    public void requestFinished(ApiRequest carRequest) {
        // Dismissed before parsing so the loading dialog closes on every path, including the
        // exception path.
        centreActivity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(carRequest)) {
            try {
                if (ValueUtils.toInt(carRequest.getResponseJson().get("status")) == 0) {
                    // The tip text becomes visible as soon as status is zero, before any item has
                    // been parsed.
                    centreActivity.tipText.setVisibility(View.VISIBLE);
                    //获取到所有得数据
                    JSONObject object = carRequest.getResponseJson().optJSONObject("data");
                    Log.e("data", object.toString());
                    if (object != null) {
                        //Normal insurer list
                        JSONArray array = object.optJSONArray("list");
                        // An empty "list" array skips both the clear and the refresh, so
                        // insurerList and its adapter keep the rows from an earlier response.
                        if (array.length() != 0) {
                            // Clearing before the loop replaces the rows instead of appending, so
                            // repeated requests do not duplicate insurers.
                            centreActivity.insurerList.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object1 = array.getJSONObject(i);
                                // Item data
                                CarInsuranceCompanyBean bean = new CarInsuranceCompanyBean();
                                bean.image = object1.optString("logoUrl");
                                bean.orgCode = object1.optString("orgCode");
                                bean.mCompanyName = object1.optString("orgName");
                                // The comment count gets the suffix "条评论": a commentAmount of 12
                                // becomes "12条评论", and a missing key gives just "条评论" because
                                // optString returns an empty string.
                                bean.mPingLunTime = object1.optString("commentAmount") + "条评论";
                                bean.mPingJia = object1.optString("comment");
                                bean.mZK = object1.optString("discountDesc");
                                bean.mQianBao = object1.optString("coupon");
                                bean.accountId = object1.optString("accountId");
                                //找到labels
                                JSONArray labelsArray = object1.optJSONArray("labels");
                                for (int j = 0; j < labelsArray.length(); j++) {
                                    JSONObject labelObject = labelsArray.getJSONObject(j);
                                    // Only the first two labels are kept: index 0 fills
                                    // mCompanyType1 and index 1 fills mCompanyType2. Any later
                                    // labels are read but ignored, so labels [A, B, C] give A and
                                    // B.
                                    if (j == 0) {
                                        bean.mCompanyType1 = labelObject.optString("labelDesc");
                                    } else if (j == 1) {
                                        bean.mCompanyType2 = labelObject.optString("labelDesc");
                                    }

                                }
                                centreActivity.insurerList.add(bean);
                            }
                            // Update ui
                            centreActivity.insurerAdapter.setItems(centreActivity.insurerList);
                            centreActivity.insurerAdapter.notifyDataSetChanged();
                        }
                        //Upcoming insurer list
                        JSONArray upcoming = object.optJSONArray("upcoming");
                        // Handled like "list" above but fills recommendedList; an empty "upcoming"
                        // array likewise leaves the previous recommended rows in place.
                        if (upcoming.length() != 0) {
                            centreActivity.recommendedList.clear();

                            for (int i = 0; i < upcoming.length(); i++) {
                                JSONObject object1 = upcoming.getJSONObject(i);
                                // Item data
                                CarInsuranceCompanyBean bean = new CarInsuranceCompanyBean();
                                bean.image = object1.optString("logoUrl");
                                bean.orgCode = object1.optString("orgCode");
                                bean.mCompanyName = object1.optString("orgName");
                                bean.mPingLunTime = object1.optString("commentAmount") + "条评论";
                                bean.mPingJia = object1.optString("comment");
                                bean.mZK = object1.optString("discountDesc");
                                bean.mQianBao = object1.optString("coupon");
                                bean.accountId = object1.optString("accountId");
                                //找到labels
                                JSONArray labelsArray = object1.optJSONArray("labels");
                                for (int j = 0; j < labelsArray.length(); j++) {
                                    JSONObject labelObject = labelsArray.getJSONObject(j);
                                    if (j == 0) {
                                        bean.mCompanyType1 = labelObject.optString("labelDesc");
                                    } else if (j == 1) {
                                        bean.mCompanyType2 = labelObject.optString("labelDesc");
                                    }

                                }
                                centreActivity.recommendedList.add(bean);
                            }
                            // Update ui
                            centreActivity.recommendedAdapter.setItems(centreActivity.recommendedList);
                            centreActivity.recommendedAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Error
                    centreActivity.errorAlert(SDApplication.getAppContext().getString(R.string.error_default), carRequest.getMessage());
                }
            } catch (Exception e) {
                // A parsing exception stops processing here with only a printed trace. Beans
                // already added to a list that was just cleared stay in it, and that list's
                // adapter gets no refresh.
                e.printStackTrace();
            }
        } else {
            //  Error
            centreActivity.errorAlert(SDApplication.getAppContext().getString(R.string.error_default), carRequest.getMessage());
        }
    }
}
