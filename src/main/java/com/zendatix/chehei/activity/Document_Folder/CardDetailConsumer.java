/*
 * Fills Card_Detail_Activity with the identity card details the server returns, as an RxJava
 * Consumer of CardDetailBean. The loading dialog is dismissed first for every reply. On status 0,
 * each text field of the data goes into its labeled view, and two images are loaded with Glide.
 * Status 102 goes to the token-expired handler, and any other status shows the server's message.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.Certificate.CardDetailBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class CardDetailConsumer implements Consumer<CardDetailBean> {

    final Card_Detail_Activity activity;

    CardDetailConsumer(Card_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CardDetailBean cardDetailBean) {
        // This runs before the status check, so the dialog closes on success, on token expiry and
        // on server errors alike.
        activity.dismissTransparentLoadingDialog();
        int status = cardDetailBean.getStatus();
        if (status == 0) {
            CardDetailBean.DataBean data = cardDetailBean.getData();
            // If status is 0 but data is null, no field is filled in and no message is shown.
            if (data != null) {
                // 获取姓名
                String name = data.getName();
                activity.name.setLabeledValue("姓名", name);

                // 获取性别
                String gender = data.getGender();
                activity.sex.setLabeledValue("性别", gender);

                // 获取民族
                String nation = data.getNation();
                activity.Nationality.setLabeledValue("民族", nation);

                // 获取出生年月日
                String birthDay = data.getBirthDay();
                activity.bornDay.setLabeledValue("出生", birthDay);

                // 获取住址
                String address = data.getAddress();
                activity.adress.setLabeledValue("住址", address);

                // 获取身份证号码
                String cardNo = data.getCardNo();
                activity.cardNumber.setLabeledValue("身份证号码", cardNo);

                // 签发机关
                String issuingAuthority = data.getIssuingAuthority();
                activity.Issuingagency.setLabeledValue("签发机关", issuingAuthority);

                // 有效期限
                String expired = data.getExpired();
                activity.effectiveDate.setLabeledValue("有效期", expired);

                // 获取图片的地址
                String files = data.getFiles();
                // files holds image addresses joined by commas. For example, "a.jpg,b.jpg" loads
                // a.jpg into imgPositive and b.jpg into imgNagative. When files is null or has no
                // comma, neither image is loaded.
                if (files != null && files.contains(",")) {
                    String[] split = files.split(",");
                    Glide.with(activity.mContext).load(split[0]).into(activity.imgPositive);
                    Glide.with(activity.mContext).load(split[1]).into(activity.imgNagative);
                }
            }
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            Toast.makeText(SDApplication.appContext, "" + cardDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
