/*
 * Fills the address list screen from the server's reply. After the loading dialog is closed, a
 * status of 0 rebuilds activity.addresses from the "data" array, one AddressItem per element, and
 * hands the list to the adapter. An empty array shows emptyView instead. Any other status, or a
 * failed request, ends in a server error alert.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressListRequestCallback implements ApiRequest.RequestCallback
{
    final AddressListActivity activity;

    AddressListRequestCallback(AddressListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request)
    {

        // The dialog is dismissed before any branch, so every outcome closes it, including the
        // early return for an empty list.
        activity.dismissTransparentLoadingDialog();

        if (StringUtils.isSuccess(request)) {

            try {
                int status = ValueUtils.toInt(request.getResponseJson().get("status"));

                if (status == 0) {


                    // The list is cleared before the empty check, and the adapter is refreshed
                    // in the empty case as well, so the old rows do not stay on screen.
                    activity.addresses.clear();

                    JSONArray addArray = request.getResponseJson().getJSONArray("data");
                    if (addArray != null && addArray.length() == 0) {
                        activity.adapter.setItems(activity.addresses);
                        activity.adapter.notifyDataSetChanged();
                        activity.emptyView.setVisibility(View.VISIBLE);
                        return;
                    }

                    // This line is reached only with at least one address, so an empty view left
                    // visible by an earlier empty reply is hidden again.
                    activity.emptyView.setVisibility(View.GONE);

                    for (int i = 0; i < addArray.length(); ++i) {

                        JSONObject subObj2 = addArray.getJSONObject(i);

                        // AddressItem is an inner class of AddressListActivity, so each item is
                        // created on the activity instance.
                        AddressListActivity.AddressItem item = activity.new AddressItem();

                        // street is the region (area), detailAddress the street address; the row shows
                        // name and phone, region, then address, and the editor gets them back by key.
                        item.street = subObj2.getString("area");

                        item.phone = subObj2.getString("tel");
                        item.detailAddress = subObj2.getString("address");
                        item.isDefault = subObj2.getString("isDefault");
                        item.userName = subObj2.getString("userName");
                        // getString and getInt throw JSONException for a missing key. The catch
                        // prints it, and addresses then holds only the rows read so far, with the
                        // adapter not told to refresh.
                        item.addressId = subObj2.getInt("id");

                        activity.addresses.add(item);
                    }

                    // The adapter receives activity.addresses only after the loop and is then
                    // notified, so the rows redraw once with the full list.
                    activity.adapter.setItems(activity.addresses);
                    activity.adapter.notifyDataSetChanged();

                } else {

                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_message_server), request.getMessage());
        }
    }
}
