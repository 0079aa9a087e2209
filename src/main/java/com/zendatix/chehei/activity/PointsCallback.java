/*
 * Fills the activity's card list from a points-history reply, reusing CardItem so that the point
 * value goes in the card-name slot, the occur time in the card-number slot and the comment in the
 * valid-until slot. After a good reply, the empty or content layout is chosen by list size. Each
 * branch ends by dismissing the transparent loading dialog.
 */
package com.zendatix.chehei.activity;

import android.view.View;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 积分记录请求的回调函数
 */
class PointsCallback implements ApiRequest.RequestCallback {

    /** 所属 Activity */
    final CardActivationActivity activity;

    /**
     * 构造函数
     *
     * @param activity 所属 activity
     */
    PointsCallback(CardActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (StringUtils.isSuccess(request)) {
            try {
                int statusCode = ValueUtils.toInt(request.getResponseJson().get("status"));
                if (statusCode == 0) {
                    JSONArray jsonArray = request.getResponseJson().getJSONArray("data");
                    if (jsonArray != null) {
                        // Old cards are cleared only when the reply has at least one record; an
                        // empty array keeps the current list, and the size check below decides
                        // which layout shows.
                        if (jsonArray.length() > 0) {
                            activity.cards.clear();
                            for (int i=0; i<jsonArray.length(); i++) {
                                // CardItem is an inner class, so it is created through the
                                // activity instance.
                                CardActivationActivity.CardItem item = activity.new CardItem();
                                item.setCardName(ValueUtils.toStringOrEmpty(jsonArray.getJSONObject(i).get("point")));
                                item.setCardNo(ValueUtils.toStringOrEmpty(jsonArray.getJSONObject(i).get("occurTime")));
                                item.setValidUntil(ValueUtils.toStringOrEmpty(jsonArray.getJSONObject(i).get("comment")));
                                activity.cards.add(item);
                                // The adapter is notified after every added record, not once after
                                // the loop.
                                activity.cardAdapter.notifyDataSetChanged();
                            }
                        }
                        // Example: 3 records show the content layout, while an empty array with no
                        // earlier cards leaves size 0 and shows the empty layout.
                        if (activity.cards.size() == 0) {
                            activity.emptyLayout.setVisibility(View.VISIBLE);
                            activity.contentLayout.setVisibility(View.GONE);
                        } else {
                            activity.emptyLayout.setVisibility(View.GONE);
                            activity.contentLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null data array is treated like a server error and shows the server's
                        // message.
                        activity.errorAlert(SDApplication.getAppContext().getString(R.string.SDPG), request.getMessage());
                        activity.dismissTransparentLoadingDialog();
                        return;
                    }
                } else {
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.SDPG), request.getMessage());
                    // Both error returns close the loading dialog themselves; the JSONException
                    // path closes it at the end.
                    activity.dismissTransparentLoadingDialog();
                    return;
                }
            } catch (JSONException e) {
                // A JSON parsing failure shows the exception's message instead of the server's,
                // then falls through to the final dismiss.
                activity.errorAlert(SDApplication.getAppContext().getString(R.string.SDPG), e.getLocalizedMessage());
            }
        } else {
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.SDPG), request.getMessage());
        }
        activity.dismissTransparentLoadingDialog();
    }
}
