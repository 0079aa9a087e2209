/*
 * Handles the reply to a card-list request for OilRechargeFragment2 and checks that the card the
 * fragment currently holds is still among the returned cards. It first hides the loading dialog,
 * then shows a hint dialog for a failed request or a nonzero status. On status 0, if no entry's
 * oilCardId equals the fragment's oilCardId, or the array is empty, it resets the selection and
 * clears the card id, number, phone and card text.
 */
package com.zendatix.chehei.home;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;

class OilCardListCallback implements ApiRequest.RequestCallback {
    final OilRechargeFragment2 owner;

    OilCardListCallback(OilRechargeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        this.owner.hideLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                // Status 0 means success; any other value shows the server's message instead.
                if (ValueUtils.toInt(request.getResponseJson().get("status")) != 0) {
                    //服务器返回的错误
                    this.owner.showMessageDialog(SDApplication.getAppContext().getString(R.string.dialog_tittle_hint), request.getMessage());
                } else {
                    JSONArray jsonArray = request.getResponseJson().getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() != 0) {
                        boolean cardTag = false;
                        // The scan does not stop at the first match. Example: with oilCardId 7 and
                        // returned cards 3 and 7, cardTag ends true and the selection is kept.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getJSONObject(i).optInt("oilCardId") == this.owner.oilCardId) {
                                cardTag = true;
                            }
                        }
                        if (!cardTag) {
                            this.owner.resetSelection();
                            this.owner.oilCardId = -1;
                            this.owner.oilCardNo = "";
                            this.owner.phone = "";
                            this.owner.cardNumberText.setText("");
                        }
                        // Returning here means the clearing below runs only when the array is null
                        // or empty.
                        return;
                    }
                    this.owner.resetSelection();
                    this.owner.oilCardId = -1;
                    this.owner.oilCardNo = "";
                    this.owner.phone = "";
                    this.owner.cardNumberText.setText("");
                }
            } catch (Exception e) {
                // JSON errors, such as a missing data key, are only printed and leave the
                // fragment's state unchanged.
                e.printStackTrace();
            }
        } else {
            //请求失败
            this.owner.showMessageDialog(SDApplication.getAppContext().getString(R.string.dialog_tittle_hint), request.getMessage());
        }
    }
}
