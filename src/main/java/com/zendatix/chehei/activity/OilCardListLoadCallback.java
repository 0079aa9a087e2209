/*
 * Builds the oil card picker list from the server reply, so that with status 0 the screen ends up
 * with two rows. Two cards are shown as sent; with one card a placeholder is added for the other
 * type; with none, or more than two, the list becomes one placeholder per type. Placeholders carry
 * id -1, an empty number and status 0, which the item click listener sends on to
 * FKOilCardTransactActivity. A non-zero status or a failed request shows an alert instead.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class OilCardListLoadCallback implements ApiRequest.RequestCallback {
    final ChooseFKOilCardActivity activity;

    OilCardListLoadCallback(ChooseFKOilCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // The loading overlay is dismissed whatever the outcome of the request.
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    JSONObject data = request.getResponseJson().getJSONObject("data");
                    // getJSONArray throws rather than returning null when cardList is absent or
                    // not an array, so that case lands in the catch and leaves the old list in
                    // place.
                    JSONArray array = data.getJSONArray("cardList");
                    // No cards yields one unbound slot per type. This branch clears the list
                    // first, so the slots replace any earlier items.
                    if (array == null || array.length() == 0) {
                        activity.cards.clear();
                        ChooseFKOilCardActivity.OilCardItem itemA = activity.new OilCardItem();
                        itemA.id = -1;
                        itemA.cardNo = "";
                        itemA.companyCode = "0";
                        itemA.status = 0;
                        activity.cards.add(itemA);
                        ChooseFKOilCardActivity.OilCardItem itemB = activity.new OilCardItem();
                        itemB.id = -1;
                        itemB.cardNo = "";
                        itemB.companyCode = "1";
                        itemB.status = 0;
                        activity.cards.add(itemB);
                    } else {
                        activity.cards.clear();
                        // Two records are copied as sent, in server order; optInt and optString
                        // give 0 and an empty string for any missing field, so a record is still
                        // added.
                        if(array.length()==2){
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject record = array.getJSONObject(i);
                                ChooseFKOilCardActivity.OilCardItem item = activity.new OilCardItem();
                                item.id = record.optInt("oilCardId");
                                item.cardNo = record.optString("cardNo");
                                item.companyCode = record.optString("cardType");
                                item.status = record.optInt("status");
                                activity.cards.add(item);
                            }
                        } else if(array.length()==1){
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject record = array.getJSONObject(i);
                                ChooseFKOilCardActivity.OilCardItem item = activity.new OilCardItem();
                                item.id = record.optInt("oilCardId");
                                item.cardNo = record.optString("cardNo");
                                item.companyCode = record.optString("cardType");
                                item.status = record.optInt("status");
                                activity.cards.add(item);
                            }
                            // Offer the card type that is not yet bound
                            ChooseFKOilCardActivity.OilCardItem item = activity.new OilCardItem();
                            item.id = -1;
                            item.cardNo = "";
                            // The placeholder takes the other type: if the single card's type is
                            // "0" it gets "1", and any other type, including "1", gets "0".
                            item.companyCode = activity.cards.get(0).companyCode.equals("0")?"1":"0";
                            item.status = 0;
                            activity.cards.add(item);
                        } else {
                            ChooseFKOilCardActivity.OilCardItem item = activity.new OilCardItem();
                            item.id = -1;
                            item.cardNo = "";
                            item.companyCode = "0";
                            item.status = 0;
                            activity.cards.add(item);
                            ChooseFKOilCardActivity.OilCardItem itemb = activity.new OilCardItem();
                            itemb.id = -1;
                            itemb.cardNo = "";
                            itemb.companyCode = "1";
                            itemb.status = 0;
                            activity.cards.add(itemb);
                        }


                    }
                    // The adapter is handed the rebuilt list and then told to redraw, on every
                    // status-0 path.
                    activity.adapter.setItems(activity.cards);
                    activity.adapter.notifyDataSetChanged();
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), request.getMessage());
                }
            } catch (Exception e) {
                // JSON errors are only printed, with no alert; since the list is cleared before
                // records are read, a failing record can leave it partly rebuilt.
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), request.getMessage());
        }
    }

}
