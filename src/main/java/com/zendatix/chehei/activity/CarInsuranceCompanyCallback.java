/*
 * Fills the car insurance company screen from the server reply. The loading dialog is dismissed
 * first. A reply with status 0 then has its data object copied into the activity's fields and
 * views: the company header, three scores, three coverage lists, a preview comment, four arrays of
 * picture URLs and the coupon count, ending with showImages on the first array. A nonzero status,
 * or a request that StringUtils.isSuccess rejects, shows errorAlert with the request's message.
 * Because the callback writes straight into package-visible fields of its activity, those views
 * must be set before the reply arrives.
 */
package com.zendatix.chehei.activity;

import com.zendatix.chehei.R;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.request.ApiRequest;
import com.zendatix.chehei.util.StringUtils;
import com.zendatix.chehei.util.ValueUtils;
import com.zendatix.chehei.models.CarInsuranceDefaultBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.x;

class CarInsuranceCompanyCallback implements ApiRequest.RequestCallback {
    /**
     * Activity whose fields and views this callback fills; set once in the constructor.
     */
    final CarInsuranceCompanyActivity activity;

    CarInsuranceCompanyCallback(CarInsuranceCompanyActivity activity){
        this.activity = activity;
    }

    @Override
    public void requestFinished(ApiRequest request) {
        // Runs before any branch, so the dialog closes on success, error and exception alike.
        activity.dismissTransparentLoadingDialog();
        if (StringUtils.isSuccess(request)) {
            try {
                // get throws JSONException when status is absent; the catch below only prints it,
                // so no views change and no alert appears.
                if (ValueUtils.toInt(request.getResponseJson().get("status")) == 0) {
                    JSONObject dataObj = request.getResponseJson().optJSONObject("data");
                    // A reply without a data object leaves the screen unchanged and shows no
                    // alert.
                    if (dataObj != null) {
                        // Kept on the activity rather than shown; optString gives an empty string
                        // when the key is absent.
                        activity.orderNo = dataObj.optString("orderNo");
                        activity.priceText.setText(dataObj.optString("orgName"));
                        // commentAmount is used twice: with a value of 12 the texts read 12条评论 and
                        // 用户评价（12）.
                        activity.coverageText.setText(dataObj.optString("commentAmount") + "条评论");
                        activity.tipText.setText("用户评价（" + dataObj.optString("commentAmount") + "）");

                        x.image().bind(activity.avatarImage, dataObj.optString("logoUrl"), activity.plainImageOptions);
                        // companyScores, insurePackageList, previewUserComment,
                        // productIntroduction and couponInfo must all be present. If one is
                        // missing, optJSONObject returns null and its first use throws, so the
                        // catch prints the trace and every later view stays as it was.
                        JSONObject scoreObj = dataObj.optJSONObject("companyScores");
                        activity.itemOneText.setText(scoreObj.optString("pricePerformance"));
                        activity.itemThreeText.setText(scoreObj.optString("billingSpeed"));
                        activity.itemFiveText.setText(scoreObj.optString("paySpeed"));
                        // A discountDesc of X is shown as 最低X起.
                        activity.footerText.setText("最低" + dataObj.optString("discountDesc") + "起");
                        // platformFeature is bound as an image URL without the display options
                        // used for the logo.
                        x.image().bind(activity.iconImage, dataObj.optString("platformFeature"));



                        JSONObject insurePackageObj = dataObj.optJSONObject("insurePackageList");
                        JSONArray yijiArr = insurePackageObj.optJSONArray("base");
                        // Each of the three lists is cleared before refilling, so a repeated reply
                        // replaces entries instead of appending; only coverageName is taken from
                        // each entry.
                        activity.tabOneItems.clear();
                        for (int i = 0; i < yijiArr.length(); i++) {
                            JSONObject tempObj = yijiArr.getJSONObject(i);
                            CarInsuranceDefaultBean bean = new CarInsuranceDefaultBean();
                            bean.mDefaultType = tempObj.optString("coverageName");
                            activity.tabOneItems.add(bean);
                        }

                        JSONArray erjiArr = insurePackageObj.optJSONArray("deluxe");
                        activity.tabTwoItems.clear();
                        for (int i = 0; i < erjiArr.length(); i++) {
                            JSONObject tempObj = erjiArr.getJSONObject(i);
                            CarInsuranceDefaultBean bean = new CarInsuranceDefaultBean();
                            bean.mDefaultType = tempObj.optString("coverageName");
                            activity.tabTwoItems.add(bean);
                        }

                        JSONArray sanjiArr = insurePackageObj.optJSONArray("custom");
                        activity.tabThreeItems.clear();
                        for (int i = 0; i < sanjiArr.length(); i++) {
                            JSONObject tempObj = sanjiArr.getJSONObject(i);
                            CarInsuranceDefaultBean bean = new CarInsuranceDefaultBean();
                            bean.mDefaultType = tempObj.optString("coverageName");
                            activity.tabThreeItems.add(bean);
                        }
                        // Only the base list is handed to the adapter here; the deluxe and custom
                        // lists stay on the activity for its own code.
                        activity.adapter.setItems(activity.tabOneItems);
                        activity.adapter.notifyDataSetChanged();


                        //用户头像 昵称 评价
                        JSONObject previewUserCommonObj = dataObj.optJSONObject("previewUserComment");
                        x.image().bind(activity.headerImage, previewUserCommonObj.optString("avatar"),activity.roundImageOptions);
                        activity.detailOneText.setText(previewUserCommonObj.optString("nickname"));
                        activity.detailTwoText.setText(previewUserCommonObj.optString("createTime"));
                        activity.detailThreeText.setText(previewUserCommonObj.optString("comment"));


                        JSONObject productIntroduceObj = dataObj.optJSONObject("productIntroduction");

                        //特色服务
                        JSONArray featureArr = productIntroduceObj.optJSONArray("productFeature");
                        // Each URL array is newly allocated with its JSON array's length and holds
                        // one picUrl per entry, so earlier arrays are replaced whole.
                        activity.classOptions = new String[featureArr.length()];
                        for (int i = 0; i < featureArr.length(); i++) {
                            activity.classOptions[i] = featureArr.optJSONObject(i).optString("picUrl");
                        }

                        JSONArray insureArr = productIntroduceObj.optJSONArray("insureInfo");
                        activity.periodOptions = new String[insureArr.length()];
                        for (int i = 0; i < insureArr.length(); i++) {
                            activity.periodOptions[i] = insureArr.optJSONObject(i).optString("picUrl");
                        }

                        JSONArray productTermArr = productIntroduceObj.optJSONArray("productTerms");
                        activity.brandOptions = new String[productTermArr.length()];
                        for (int i = 0; i < productTermArr.length(); i++) {
                            activity.brandOptions[i] = productTermArr.optJSONObject(i).optString("picUrl");
                        }

                        JSONArray priceArr = productIntroduceObj.optJSONArray("claimService");
                        activity.priceOptions = new String[priceArr.length()];
                        for (int i = 0; i < priceArr.length(); i++) {
                            activity.priceOptions[i] = priceArr.optJSONObject(i).optString("picUrl");
                        }


                        //优惠卷
                        JSONObject couponObj = dataObj.optJSONObject("couponInfo");
                        JSONArray carponArr = couponObj.optJSONArray("userCouponList");
                        // Only the count of coupons is shown: three entries in userCouponList give
                        // 您已获得3张优惠券.
                        activity.discountText.setText("您已获得" + carponArr.length() + "张优惠券");


                        // Called last, after every text and list is set; only the productFeature
                        // pictures are passed, and the other three arrays are not displayed here.
                        activity.showImages(activity.classOptions);

                    }
                }else{
                    // Nonzero status: the alert uses the message held by the request.
                    activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_tip),request.getMessage());
                }

            } catch (Exception e) {
                // Parsing errors end here with the dialog already closed and no alert shown.
                e.printStackTrace();
            }
        } else {
            // The request itself failed the StringUtils.isSuccess check.
            activity.errorAlert(SDApplication.getAppContext().getString(R.string.error_tip),request.getMessage());
        }
    }
}
