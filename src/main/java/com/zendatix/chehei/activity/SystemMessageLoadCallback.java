/*
 * Fills the system message screen from the server reply: each element of the data array becomes a
 * MessageBean appended to the activity's messages list, and a new adapter over that list is set on
 * the list view. A non-zero status, a failed request or a JSON error shows an alert with the
 * reason.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.MessageListAdapter;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.MessageBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SystemMessageLoadCallback implements ApiRequest.RequestCallback {
    final SystemMessageActivity activity;

    SystemMessageLoadCallback(SystemMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // A reply after the screen was left finds its list gone (onDestroy) and is dropped.
        if (activity.messages == null) {
            return;
        }
        if (StringUtils.isSuccess(request)) {
            try {
                // optInt gives -1 when status is absent, which counts as a non-zero status and
                // shows an alert.
                int status = ValueUtils.toInt(request.getResponseJson().optInt("status", -1));
                if (status == 0) {

                    // Items are appended rather than replacing the list's contents, so each
                    // successful reply adds to any messages already there.
                    JSONArray datas = request.getResponseJson().getJSONArray("data");
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject item = datas.getJSONObject(i);
                        MessageBean messageBean = new MessageBean();
                        // Every field is read with getInt or getString, so one message missing a
                        // key throws; messages added before it stay in the list, no adapter is
                        // set, and the alert shows the exception text.
                        messageBean.setType(item.getInt("type"));
                        messageBean.setValue(item.getString("value"));
                        messageBean.setMessage(item.getString("message"));
                        messageBean.setCreateTime(item.getString("createTime"));
                        messageBean.setDetails(item.getString("details"));
                        activity.messages.add(messageBean);
                    }

                    // A fresh adapter is built on each successful load rather than an existing one
                    // being refreshed.
                    MessageListAdapter messageListAdapter = new MessageListAdapter(activity, activity.messages);
                    activity.listView.setAdapter(messageListAdapter);
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), request.getMessage());
                }
            } catch (JSONException e) {
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), e.getLocalizedMessage());
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.not_valid_response), request.getMessage());
        }
    }
}
