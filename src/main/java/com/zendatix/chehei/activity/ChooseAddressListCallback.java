/*
 * Builds ChooseAddressActivity's address list from a request response. On success with status 0,
 * it turns each entry of the "data" array into an AddressItem carrying id, receiver name,
 * area-plus-address summary, phone and default flag, and adds it to activity.addresses. It then
 * gives the list to the adapter and attaches the adapter to the list view. A failed request or a
 * non-zero status shows an error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class ChooseAddressListCallback implements ApiRequest.RequestCallback {
    final ChooseAddressActivity activity;

    ChooseAddressListCallback(ChooseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                final int status = ValueUtils.toInt(request.getResponseJson().get("status"));
                if (status == 0) {
                    JSONArray arrReceiver = request.getResponseJson().getJSONArray("data");
                    for (int i = 0; i < arrReceiver.length(); i++) {
                        JSONObject objReceiver = arrReceiver.getJSONObject(i);
                        // AddressItem is an inner class of the activity, so it is created through
                        // the activity instance.
                        ChooseAddressActivity.AddressItem item = activity.new AddressItem();
                        // getString throws on a missing key, and the catch below then ends the
                        // loop before the adapter is set, so items added before the bad entry are
                        // not shown.
                        item.setAddressId(objReceiver.getString("id"));
                        item.setReceiverName(objReceiver.getString("userName"));
                        item.setSummary(objReceiver.getString("area") + objReceiver.getString("address"));
                        item.setPhone(objReceiver.getString("tel"));
                        item.setIsDefault(objReceiver.getString("isDefault"));
                        // Items are appended to whatever the list already holds.
                        activity.addresses.add(item);
                    }

                    this.activity.adapter.setItems(activity.addresses);
                    activity.addressListView.setAdapter(this.activity.adapter);

                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_default_title), request.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_error_default_title), request.getMessage());
        }
    }
}
