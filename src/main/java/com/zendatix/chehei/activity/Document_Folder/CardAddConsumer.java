/*
 * Handles the server reply to adding an identity card on Card_Detail_Activity, as an RxJava
 * Consumer of the parsed CommonBean. Status 0 shows a success toast, posts
 * AppConfig.certificateAdded on the default EventBus and then calls
 * SDApplication.finishAllActivities. Status 102 goes to CommonUtils.handleTokenExpired, and any
 * other status shows the server's message.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.widget.Toast;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.Certificate.CommonBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

class CardAddConsumer implements Consumer<CommonBean> {

    final Card_Detail_Activity activity;

    CardAddConsumer(Card_Detail_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CommonBean commonBean) {
        int status = commonBean.getStatus();
        if (status == 0) {
            Toast.makeText(activity.mContext, "添加身份证成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(AppConfig.certificateAdded);
            SDApplication.finishAllActivities();
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of passing null to the toast.
            Toast.makeText(activity.mContext, "" + commonBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
