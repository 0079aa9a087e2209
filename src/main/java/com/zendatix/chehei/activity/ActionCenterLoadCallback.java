/*
 * Handles the reply to the action center list request: on success with status 0 it rebuilds the
 * activity's action list from the data array and refreshes the adapter. A failed request or an
 * empty array shows an error alert, while JSON errors are only printed.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;

class ActionCenterLoadCallback implements ApiRequest.RequestCallback {
    final ActionCenterActivity activity;

    ActionCenterLoadCallback(ActionCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Closed first so the loading dialog goes away on every path, including the early return
        // and caught exceptions.
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                // A non-zero status ends the call silently, with no alert and the list left
                // unchanged.
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    JSONArray array = request.getResponseJson().getJSONArray("data");
                    if (array == null || array.length() == 0) {
                        activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), "服务器返回活动信息异常！");
                        return;
                    }
                    // Cleared only after the array passed the empty check, so an empty reply keeps
                    // the previous list on screen.
                    activity.actions.clear();
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            ActionCenterActivity.ActionItem item = activity.new ActionItem();
                            // Each row's title holds activityType, which the item click listener
                            // switches on to pick the screen; subtitle takes the separate type
                            // field.
                            item.title = array.getJSONObject(i).optString("activityType");
                            item.imageUrl = array.getJSONObject(i).optString("imgUrl");
                            item.subtitle = array.getJSONObject(i).optString("type");
                            item.linkUrl = array.getJSONObject(i).optString("activityUrl");
                            activity.actions.add(item);
                        }
                        activity.adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), request.getMessage());
        }
    }
}
