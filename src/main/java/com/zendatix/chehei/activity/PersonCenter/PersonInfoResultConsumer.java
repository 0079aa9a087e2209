/*
 * Handles the user info reply for PersonInfoActivity. On status 0 it fills the nickname and phone
 * rows and loads the head image. Status 102 goes to the shared token-expired handling, and any
 * other status toasts the reply message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.UserInfoBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class PersonInfoResultConsumer implements Consumer<UserInfoBean> {
    final PersonInfoActivity activity;

    PersonInfoResultConsumer(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(UserInfoBean accept) {
        // Dismissed before the status check, so the dialog closes on every outcome, including
        // token expiry.
        activity.dismissTransparentLoadingDialog();
        // Here status is an int compared with 0 and 102, unlike the string codes in the car model
        // reply.
        int status = accept.getStatus();
        if (status == 0) {
            //请求成功
            UserInfoBean.DataBean data = accept.getData();
            String nickName = data.getNickName();
            String tel = data.getTel();
            activity.nickname.setExplain(nickName);
            activity.phone.setExplain(tel);
            // The image comes from AppConfig.portrait, not from the response.
            Glide.with(SDApplication.appContext).load(AppConfig.portrait).into(activity.myHead);
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            //其他异常
            Toast.makeText(SDApplication.appContext, "" + accept.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
