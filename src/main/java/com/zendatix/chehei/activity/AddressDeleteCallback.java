/*
 * Handles the server reply to an address deletion for AddressListActivity. A transport failure or
 * a non-zero "status" shows an error alert titled with the default_version_alert_title string and
 * the request's message. Status 0 removes the row at the stored position from the activity's list
 * and refreshes the adapter. It then clears the session store when the deleted id is the one
 * cached there, and shows the empty view once the list is empty.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.application.SessionStore;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

class AddressDeleteCallback implements ApiRequest.RequestCallback {

    final AddressListActivity activity;
    /**
     * Index into activity.addresses taken before the request was sent, so it must still point at
     * the deleted item when the reply arrives.
     */
    final int position;
    final int addressId;

    AddressDeleteCallback(AddressListActivity activity, int position, int addressId){
        this.activity = activity;
        this.position = position;
        this.addressId = addressId;
    }

    @Override
    public void requestFinished(ApiRequest response) {
        if(!com.zendatix.chehei.util.StringUtils.isSuccess(response)) {
            String sessionInvalidReason = SDApplication.getAppContext().getString(R.string.default_version_alert_title);
            activity.errorAlert(sessionInvalidReason, response.getMessage());
            return;
        }
        try {
            JSONObject respose = response.getResponseJson();
            // A missing "status" key makes get throw; the catch below only prints it, so no alert
            // is shown.
            int result = ValueUtils.toInt(respose.get("status"));
            if(result == 0) {
                activity.addresses.remove(position);
                activity.adapter.setItems(activity.addresses);
                activity.adapter.notifyDataSetChanged();
                // 删除的地址与缓存中的地址一致时清除缓存
                if (SessionStore.getInstance().getAddressId() != null &&
                        SessionStore.getInstance().getAddressId().equals(ValueUtils.toStringOrEmpty(addressId))) {
                    // clearAll wipes the whole session store, not only the address id. The int id
                    // is passed through ValueUtils.toStringOrEmpty before it is compared with the
                    // stored string id.
                    SessionStore.clearAll();
                }
                if (activity.addresses != null && activity.addresses.size() <= 0) {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                String sessionInvalidReason = SDApplication.getAppContext().getString(R.string.default_version_alert_title);
                activity.errorAlert(sessionInvalidReason, response.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
