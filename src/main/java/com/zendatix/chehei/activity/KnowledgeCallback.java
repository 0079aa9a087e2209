/*
 * Fills KnowledgeOfClassroomActivity's knowledge list from a server reply. When isRefresh is set,
 * it first marks the refresh layout complete with the current date and time. It then closes the
 * loading dialog. A successful reply with status 0 makes it rebuild the list and redraw the
 * adapter, and a failed reply shows an error alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.KnowledgeBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import java.text.DateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class KnowledgeCallback implements ApiRequest.RequestCallback {
    final KnowledgeOfClassroomActivity activity;
    final boolean isRefresh;

    KnowledgeCallback(final KnowledgeOfClassroomActivity activity, final boolean isRefresh) {
        super();
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void requestFinished(final ApiRequest request) {
        // Runs before the success check, so the refresh indicator is completed even when the
        // request fails.
        if (this.isRefresh) {
            this.activity.refreshLayout.onComplete(DateFormat.getDateTimeInstance().format(new Date()));
        }
        this.activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                // A successful reply with a non-zero status changes nothing and shows no alert.
                if (request.getStatus() == 0) {
                    final JSONArray array = request.getResponseJson().getJSONObject("data").optJSONArray("knowledgeClassrooms");
                    // Cleared before reading, so each reply replaces the earlier items instead of
                    // adding to them.
                    activity.knowledgeList.clear();
                    for (int i = 0; i < array.length(); i++) {
                        final JSONObject obj = array.getJSONObject(i);
                        final KnowledgeBean item = new KnowledgeBean();
                        // optString returns "" for a missing key, so each bean field gets a
                        // non-null string.
                        item.image = obj.optString("fileUrl");
                        item.text = obj.optString("description");
                        item.time = obj.optString("pubdate");
                        item.url = obj.optString("url");
                        activity.knowledgeList.add(item);
                    }
                    // setBeans receives the same list object the activity keeps, not a copy.
                    activity.adapter.setBeans(activity.knowledgeList);
                    activity.adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.alert_title_error), request.getMessage());
        }
    }
}
