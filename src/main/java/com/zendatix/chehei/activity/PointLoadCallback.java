/*
 * Applies a page of point records to PointDetailActivity. If the callback was created for a
 * refresh, it ends the pull-to-refresh first. It then removes the load-more footer. On a zero
 * status it either replaces or extends activity.items, depending on the activity's loading flag,
 * and re-adds the footer only when more pages exist. A non-zero status returns silently; only a
 * failed request or null data raises an alert.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import java.text.DateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class PointLoadCallback implements ApiRequest.RequestCallback {
    final PointDetailActivity activity;
    /**
     * True when the request came from pull-to-refresh, so the refresh layout must be told the
     * refresh is complete.
     */
    final boolean needsRefresh;

    PointLoadCallback(final PointDetailActivity activity, final boolean needsRefresh) {
        this.activity = activity;
        this.needsRefresh = needsRefresh;
    }

    @Override
    public void requestFinished(final ApiRequest request) {
        activity.dismissTransparentLoadingDialog();

        if (needsRefresh)
            activity.refreshLayout.onComplete(DateFormat
                    .getDateTimeInstance().format(new Date()));
        // The footer, held in headerView, is removed up front. It is therefore absent on every
        // failure path and is re-added only further down.
        activity.listView.removeFooterView(activity.headerView);

        if (StringUtils.isSuccess(request)) {
            try {
                int status = ValueUtils.toInt(request.getResponseJson()
                        .get("status"));
                if (status != 0)
                    return;
                final JSONObject data = request.getResponseJson()
                        .getJSONObject("data");
                if (data == null) {
                    activity.errorAlert(
                            SDApplication.getAppContext().getString(
                                    R.string.string_message),
                            request.getMessage());
                    return;
                }
                // A loading value of false means a fresh load, such as after a filter change, so
                // the old rows are dropped; otherwise this page is appended.
                if (!activity.loading)
                    activity.items.clear();
                JSONArray pointArray = data.getJSONArray("data");
                for (int j = 0; j < pointArray.length(); j++) {
                    final JSONObject point = pointArray.getJSONObject(j);

                    PointDetailActivity.PointItem item = activity.new PointItem();
                    item.setType(point.optInt("recordType"));
                    item.setPoints(point.optInt("point"));
                    // getString throws on a missing typeName or createTime. That jumps to the
                    // catch and skips both the adapter update and the footer for this page.
                    item.setName(point.getString("typeName"));
                    item.setDate(point.getString("createTime"));

                    activity.items.add(item);
                }

                activity.adapter.setItems(activity.items);
                activity.adapter.notifyDataSetChanged();

                int totalPageSize = data.optInt("totalPageSize");
                // For example, pageNum 2 with totalPageSize 3 adds the footer, while pageNum 3
                // leaves it off.
                if (activity.pageNum < totalPageSize) {
                    activity.listView.addFooterView(activity.headerView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            activity.errorAlert(
                    SDApplication.getAppContext().getString(
                            R.string.string_message), request.getMessage());
        }

    }

}
