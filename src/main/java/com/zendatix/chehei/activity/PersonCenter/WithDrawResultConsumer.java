/*
 * Handles a withdraw response for WithDrawActivity after closing its loading dialog. Status 0
 * toasts success, posts AppConfig.WITHDRAW_SUCCESS on the default EventBus and finishes the
 * activity. Status 102 calls CommonUtils.handleTokenExpired and then clears the stored
 * preferences, and other statuses toast the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.WithDrawBean;
import com.zendatix.chehei.util.PreferenceUtils;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

class WithDrawResultConsumer implements Consumer<WithDrawBean> {
    final WithDrawActivity activity;
    WithDrawResultConsumer(WithDrawActivity withDrawActivity) {
        activity = withDrawActivity;
    }

    @Override
    public void accept(WithDrawBean WithDraw) {
        activity.dismissTransparentLoadingDialog();
        int code = WithDraw.getStatus();
        if (code == 0) {
            Toast.makeText(activity.mContext, "提现成功", 0).show();
            EventBus.getDefault().post(AppConfig.WITHDRAW_SUCCESS);
            activity.finish();
        } else if (code == 102) {
            CommonUtils.handleTokenExpired(activity);
            // Of the consumers here, only this one also clears preferences after
            // handleTokenExpired.
            PreferenceUtils.clearPreferences(activity.mContext);
        } else {
            Toast.makeText(activity.mContext, "" + WithDraw.getMsg(), 0).show();
        }
    }
}
