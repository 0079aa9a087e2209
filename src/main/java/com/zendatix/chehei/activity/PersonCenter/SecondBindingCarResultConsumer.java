/*
 * Handles the second binding submit response, closing the loading dialog first. Status 0 toasts
 * success, calls SDApplication.finishAllActivities and posts AppConfig.SECOND_BIND_SUCCESS on the
 * default EventBus. Status 102 goes to CommonUtils.handleTokenExpired, and other statuses toast
 * the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.SecondBindBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

class SecondBindingCarResultConsumer implements Consumer<SecondBindBean> {
    final SecondBindingCar secondBindingCar;
    SecondBindingCarResultConsumer(SecondBindingCar car) {
        secondBindingCar = car;
    }

    @Override
    public void accept(SecondBindBean result) {
        this.secondBindingCar.dismissTransparentLoadingDialog();
        int code = result.getStatus();
        if (code == 0) {
            Toast.makeText(this.secondBindingCar.mContext, "车辆二次绑定成功", 0).show();
            SDApplication.finishAllActivities();
            EventBus.getDefault().post(AppConfig.SECOND_BIND_SUCCESS);
        } else if (code == 102) {
            CommonUtils.handleTokenExpired(this.secondBindingCar);
        } else {
            Toast.makeText(this.secondBindingCar.mContext, "" + result.getMsg(), 0).show();
        }
    }
}
