/*
 * Turns the prize-list response for AdvertActivity into list rows, or closes the activity when
 * there is nothing to show. requestFinished checks transport success and then the API status. It
 * reads data.prizeList into new AdvertItem objects in activity.adverts and pushes them to the
 * adapter. Last it stores the href target on the activity. Every failure or empty path calls
 * finish, so the screen stays open only when at least one row was built.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class AdvertListCallback implements ApiRequest.RequestCallback {
    final AdvertActivity activity;

    AdvertListCallback(final AdvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(final ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                // A non-zero status means the server rejected the request: its message is shown
                // and the screen closes.
                if (request.getStatus() != 0) {
                    activity.errorAlert(
                            SDApplication.getAppContext().getString(
                                    R.string.string_message),
                            request.getMessage());
                    activity.finish();
                    return;
                }
                JSONObject data = request.getResponseJson()
                        .getJSONObject("data");
                // An empty data object or an empty prize list closes the screen without any alert.
                if (data.length() == 0) {
                    activity.finish();
                    return;
                }
                JSONArray prizeList = data.getJSONArray("prizeList");
                if (prizeList.length() == 0) {
                    activity.finish();
                    return;
                }

                activity.placeholderView.setVisibility(View.VISIBLE);
                // The list is rebuilt from scratch, so a repeated response replaces the rows
                // instead of adding to them.
                activity.adverts.clear();
                for (int i = 0; i < prizeList.length(); i++) {
                    final AdvertActivity.AdvertItem item = activity.new AdvertItem();
                    // optInt and optString fall back to 0 and an empty string, so an entry with a
                    // missing field still becomes a row.
                    item.type = prizeList.getJSONObject(i).optInt("type");
                    item.id = prizeList.getJSONObject(i).optInt("id");
                    item.title = prizeList.getJSONObject(i).optString("name");
                    item.subtitle = prizeList.getJSONObject(i).optString("range");
                    item.buttonText = prizeList.getJSONObject(i).optString("period");
                    item.description = prizeList.getJSONObject(i).optString("point");
                    activity.adverts.add(item);
                }

                activity.adapter.setItems(activity.adverts);
                activity.adapter.notifyDataSetChanged();

                // href is read with getJSONObject only after the adapter is updated; if it is
                // missing, the catch below finishes the activity even though rows were already
                // bound.
                final JSONObject href = data.getJSONObject("href");
                activity.type = href.optString("urlType");
                activity.link = href.optString("urlParam");
            } catch (final Exception e) {
                e.printStackTrace();
                activity.finish();
            }
        } else {
            activity.finish();
            activity.errorAlert(
                    SDApplication.getAppContext().getString(
                            R.string.string_message), request.getMessage());
        }
    }
}
