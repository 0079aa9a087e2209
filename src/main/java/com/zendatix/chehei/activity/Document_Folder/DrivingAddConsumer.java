/*
 * Handles the server reply to adding a driving licence on XingShi_Document_DetailActivity, as an
 * RxJava Consumer of CommonBean. Status 0 shows a success toast, posts AppConfig.certificateAdded
 * on the default EventBus and calls SDApplication.finishAllActivities. Status 102 goes to
 * CommonUtils.handleTokenExpired, and any other status shows the server's message.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.widget.Toast;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.Certificate.CommonBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

class DrivingAddConsumer implements Consumer<CommonBean> {

    final XingShi_Document_DetailActivity activity;

    DrivingAddConsumer(XingShi_Document_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CommonBean commonBean) {
        int status = commonBean.getStatus();
        if (status == 0) {
            Toast.makeText(activity.mContext, "添加行驶证成功", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(AppConfig.certificateAdded);
            SDApplication.finishAllActivities();
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            // The empty-string prefix turns a null message into the text "null".
            Toast.makeText(activity.mContext, "" + commonBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
