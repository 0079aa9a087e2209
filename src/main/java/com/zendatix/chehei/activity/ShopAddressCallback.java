/*
 * Completion handler that fills the shop address form. When the reply's boolean success field is
 * true, it copies policyNo, address, tel, userName and comment into the receiver, address, phone,
 * name and remark fields. Otherwise it raises a tips alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

class ShopAddressCallback implements ApiRequest.RequestCallback {
    final ShopAddressActivity activity;

    ShopAddressCallback(ShopAddressActivity shopAddressActivity) {
        activity = shopAddressActivity;
    }

    @Override
    public void requestFinished(ApiRequest message) {
        if (StringUtils.isSuccess(message)) {
            try {
                // This reply is judged by a success flag rather than a status code. A missing flag
                // throws, and the exception is only logged.
                if (message.getResponseJson().getBoolean("success")) {
                    this.activity.receiverEdit.setText(message.getResponseJson().getString("policyNo"));
                    this.activity.addressEdit.setText(message.getResponseJson().getString("address"));
                    this.activity.phoneEdit.setText(message.getResponseJson().getString("tel"));
                    this.activity.nameEdit.setText(message.getResponseJson().getString("userName"));
                    // getString throws on any missing key, so the fields set before it keep their
                    // new text and the later ones keep their old text.
                    this.activity.remarkEdit.setText(message.getResponseJson().getString("comment"));
                    return;
                }
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), message.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.text_tips), message.getMessage());
        }
    }
}
