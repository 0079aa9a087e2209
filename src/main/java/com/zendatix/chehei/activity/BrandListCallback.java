/*
 * Rebuilds the brand list from the brand-list reply after the loading dialog is closed. Brands
 * arrive as records with a first letter. Before the first record of each new letter, a header bean
 * holding only that letter is inserted, which gives the sectioned list that BrandLetterListener
 * scrolls through. A non-zero status or a failed request shows an error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.CarBrandBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONArray;

class BrandListCallback implements ApiRequest.RequestCallback {

    final LoveCarChooseBrandActivity activity;

    BrandListCallback(LoveCarChooseBrandActivity activity) { this.activity = activity; }

    @Override
    public void requestFinished(ApiRequest request) {
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                if (request.getStatus() == 0) {
                    // Only brands is emptied; brandNames, which decides when a header is added, is
                    // kept as is.
                    activity.brands.clear();
                    final JSONArray jsonArray = request.getResponseJson().getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        for (int i=0; i<jsonArray.length(); i++) {
                            String firstLetter = jsonArray.getJSONObject(i).getString("firstLetter");
                            // Example: records with letters A, A, B give [header A, brand A1,
                            // brand A2, header B, brand B1], assuming the reply is grouped by
                            // letter.
                            if (!activity.brandNames.contains(firstLetter)) {
                                activity.brandNames.add(firstLetter);
                                CarBrandBean bean = new CarBrandBean();
                                bean.firstLetter = firstLetter;
                                activity.brands.add(bean);
                            }
                            CarBrandBean bean = new CarBrandBean();
                            bean.brandId = jsonArray.getJSONObject(i).getString("brandId");
                            bean.brandName = jsonArray.getJSONObject(i).getString("brandName");
                            bean.firstLetter = jsonArray.getJSONObject(i).getString("firstLetter");
                            // The logo URL comes from the reply field "outerUrl".
                            bean.logoUrl = jsonArray.getJSONObject(i).getString("outerUrl");
                            activity.brands.add(bean);
                        }
                        activity.brandAdapter.notifyDataSetChanged();
                    }
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.SDPG), request.getMessage());
                }
            } catch (Exception e) {
                // Any parse or read error, including a missing key, is only logged, and no alert
                // is shown.
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.SDPG), request.getMessage());
        }
    }
}
