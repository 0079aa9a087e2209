/*
 * Handles the reply to a saved-address lookup for FKOilCardTransactActivity. On a successful
 * request with status 0, it takes the first entry of the data array, marks the activity as using a
 * saved address, copies the entry's fields into SessionStore, and asks the activity to refresh its
 * address display. A non-zero status or a failed request shows the read-server-data error alert
 * with the request's message. Exceptions raised while parsing are only printed.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressLoadCallback implements com.zendatix.chehei.request.ApiRequest.RequestCallback {
    final FKOilCardTransactActivity activity;

    AddressLoadCallback(FKOilCardTransactActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void requestFinished(com.zendatix.chehei.request.ApiRequest request ) {
        if( com.zendatix.chehei.util.StringUtils.isSuccess(request)) {
            try {
                if ( com.zendatix.chehei.util.ValueUtils.toInt(request.getResponseJson().get("status")) == 0 ) {
                    JSONArray array = request.getResponseJson().getJSONArray("data");
                    // An empty array leaves the flag, the store and the screen untouched, and no
                    // alert is shown.
                    if( array.length() > 0 ) {
                        activity.usesSavedAddress = true;
                        JSONObject info = array.getJSONObject(0);
                        // id and isDefault fall back to "0" when absent. tel and userName use
                        // getString, so a missing one throws a JSONException after the store has
                        // been cleared, and the catch below only prints it.
                        String oilAddrId = info.optString("id", "0");
                        // The store is reset before it is filled, so no values from an earlier
                        // address survive.
                        com.zendatix.chehei.application.SessionStore.clearAll();
                        com.zendatix.chehei.application.SessionStore.setAddressId(oilAddrId);
                        com.zendatix.chehei.application.SessionStore.setDefaultFlag(info.optString("isDefault", "0"));
                        com.zendatix.chehei.application.SessionStore.setTel(info.getString("tel"));
                        // Area and address are joined with no separator, and optString turns a
                        // missing part into an empty string.
                        com.zendatix.chehei.application.SessionStore.setAddress(info.optString("area") + info.optString("address"));
                        com.zendatix.chehei.application.SessionStore.setReceiver(info.getString("userName"));
                        activity.refreshAddress();
                    }
                } else {
                    activity.errorAlert( SDApplication.getAppContext().getString(R.string.error_text_read_server_data_error), request.getMessage());
                }
            }
            catch( Exception e ) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert( SDApplication.getAppContext().getString(R.string.error_text_read_server_data_error), request.getMessage());
        }
    }
}
