/*
 * Receives the insurer-details response for UserCommentsActivity and writes it into that
 * activity's views. Each failed check ends the method early, leaving the remaining views
 * untouched.
 */
package com.zendatix.chehei.activity.Mains;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import org.json.JSONObject;

/**
 * Fills the review screen from the insurer's details: the count, the scores and the latest review
 * (previewUserComment); with none, says so.
 */
class UserCommentsCallback implements ApiRequest.RequestCallback {
    final UserCommentsActivity activity;

    UserCommentsCallback(UserCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Dismissed before any check, so the loading dialog closes on every outcome, including
        // failures.
        activity.dismissTransparentLoadingDialog();
        if (!StringUtils.isSuccess(request)) {
            return;
        }
        try {
            // A non-zero status shows the server's msg and leaves the screen unchanged.
            if (ValueUtils.toInt(request.getResponseJson().get("status")) != 0) {
                activity.showSafeToast(request.getResponseJson().optString("msg"));
                return;
            }
            JSONObject data = request.getResponseJson().optJSONObject("data");
            if (data == null) {
                return;
            }
            // Without a commentAmount the title reads 用户评价（0）.
            activity.tvCommentCount.setText("用户评价（" + data.optString("commentAmount", "0") + "）");
            JSONObject scores = data.optJSONObject("companyScores");
            if (scores != null) {
                activity.tvScores.setText("性价比 " + scores.optString("pricePerformance") + "　出单速度 "
                        + scores.optString("billingSpeed") + "　理赔速度 " + scores.optString("paySpeed"));
            }
            JSONObject preview = data.optJSONObject("previewUserComment");
            // A preview with an empty comment counts as no review, so the avatar, nickname and
            // time stay unset.
            if (preview == null || preview.optString("comment").isEmpty()) {
                activity.tvComment.setText("暂无评价");
                return;
            }
            Glide.with(activity).load(preview.optString("avatar")).into(activity.imgAvatar);
            activity.tvNickname.setText(preview.optString("nickname"));
            activity.tvTime.setText(preview.optString("createTime"));
            activity.tvComment.setText(preview.optString("comment"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
