/*
 * Handles the response of the shop goods list request for ShopIndexActivity. It can stamp the
 * pull-to-refresh header with the current time. It then checks the request and its status field,
 * rebuilds the activity's goods list from data.list and hands it to the adapter. Any parsing
 * exception becomes a toast instead of a crash.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.GoodsBean;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

class ShopIndexRequestCallback implements ApiRequest.RequestCallback{
    final ShopIndexActivity activity;
    /**
     * When true, the refresh layout is completed with a timestamp before the response is examined.
     */
    final boolean updateTime;

    ShopIndexRequestCallback(ShopIndexActivity activity,
                                    boolean updateTime){
        this.activity = activity;
        this.updateTime = updateTime;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        if (updateTime){
            // Runs before the success check so the refresh indicator is completed even when the
            // request failed.
            this.activity.refreshLayout.onComplete(DateFormat.getDateTimeInstance().format(new Date()));
        }
        if (StringUtils.isSuccess(request)) {
            try {
                int status = ValueUtils.toInt(request.getResponseJson().get("status"));
                // Any non-zero status is shown as a data error with the request's message.
                if (status != 0) {
                    this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.data_analytic_error),
                            request.getMessage());
                } else {
                    JSONObject data = request.getResponseJson().getJSONObject("data");
                    if (data == null) {
                        this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.data_analytic_error),
                                request.getMessage());
                        return;
                    }

                    // The isLastPage flag is stored in the activity's loading field as it stands.
                    activity.loading = data.getBoolean("isLastPage");

                    // Clearing first means each response replaces the list rather than appending a
                    // page to it.
                    activity.goods.clear();

                    JSONArray goods = data.getJSONArray("list");
                    for (int i = 0; i < goods.length(); i++) {
                        JSONObject item = goods.getJSONObject(i);

                        GoodsBean obj = new GoodsBean();
                        obj.setImg(ValueUtils.toStringOrEmpty(item.optString("imgUrl","")));
                        obj.setScore(ValueUtils.toStringOrEmpty(item.optString("score", "0")));
                        // Money is always formatted with two decimals: 12.5 becomes "12.50", and a
                        // missing value becomes "0.00".
                        obj.setMoney(new DecimalFormat("0.00").format(item.optDouble("money", 0)));
                        obj.setPayType(ValueUtils.toStringOrEmpty(item.optString("payType", "0")));
                        obj.setName(ValueUtils.toStringOrEmpty(item.optString("goodsName", "")));
                        obj.setProductId(ValueUtils.toStringOrEmpty(item.optString("goodsId", "0")));
                        this.activity.goods.add(obj);
                    }

                    this.activity.goodsAdapter.setGoods(this.activity.goods);
                    activity.goodsAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                e.printStackTrace();
                this.activity.showSafeToast("服务器数据错误！");
            }
        } else {
            this.activity.errorAlert(SDApplication.getAppContext().getString(R.string.data_analytic_error),
                    request.getMessage());
        }
        this.activity.dismissTransparentLoadingDialog();
    }
}
