/*
 * Fills the choose-oil-card screen from the server's card list reply. On status 0, the activity's
 * card list is cleared and one item is built per JSON card. A trailing entry is appended, and the
 * adapter is refreshed. Other statuses and failed requests show an error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class OilCardListCallback implements ApiRequest.RequestCallback {

    final ChooseOilCardActivity activity;

    OilCardListCallback(ChooseOilCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    // The list is cleared first so a reload replaces the cards instead of adding
                    // duplicates.
                    activity.cardList.clear();
                    JSONArray cards = request.getResponseJson().getJSONArray("data");

                    for (int i = 0; i < cards.length(); ++i) {
                        JSONObject card = cards.getJSONObject(i);
                        ChooseOilCardActivity.OilCardItem item = this.activity.new OilCardItem();
                        // Missing fields fall back to optInt's 0 and optString's empty string.
                        item.id = card.optInt("oilCardId");
                        item.cardNo = card.optString("oilCardNo");
                        item.tel = card.optString("tel");
                        activity.cardList.add(item);
                    }

                    // Trailing entry used for the "add card" row
                    activity.cardList.add(activity.new OilCardItem(-1, "", ""));
                    activity.adapter.setItems(activity.cardList);
                    // The adapter is redrawn only after the whole list is built; an exception
                    // mid-loop skips this step, leaving the list partly filled.
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.network_error),
                            request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.network_error), request.getMessage());
        }

    }
}
