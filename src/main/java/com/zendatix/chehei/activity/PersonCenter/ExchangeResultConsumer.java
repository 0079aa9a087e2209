/*
 * Handles the server reply to a points exchange made from MyIntgerActivity. The loading dialog
 * always closes first; then the reply status decides whether to update the shared point total, go
 * to the expired-token handler, or show the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.ExchangeBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

class ExchangeResultConsumer implements Consumer<ExchangeBean> {
    final MyIntgerActivity activity;

    ExchangeResultConsumer(MyIntgerActivity myIntgerActivity) {
        this.activity = myIntgerActivity;
    }

    @Override
    public void accept(ExchangeBean exchangeBean) throws Exception {
        this.activity.dismissTransparentLoadingDialog();
        int status = exchangeBean.getStatus();
        if (status == 0) {
            // On status 0 the new total is written to the app-wide AppConfig.totalPoint before the
            // refresh event is posted, so the value is already set when the event goes out.
            AppConfig.totalPoint = exchangeBean.getData().getTotalPoint();
            EventBus.getDefault().post(AppConfig.pointsRefreshEvent);
            Toast.makeText(this.activity.mContext, "兑换成功", 0).show();
            this.activity.popupWindow.dismiss();
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(this.activity);
        } else {
            // Any other status closes the popup first and then shows the server message; 0 is
            // Toast.LENGTH_SHORT.
            this.activity.popupWindow.dismiss();
            Toast.makeText(this.activity.mContext, "" + exchangeBean.getMsg(), 0).show();
        }
    }
}
