/*
 * Handles the user bonus balance response for MyWalletActivity. It closes the loading dialog, then
 * on status 0 copies the usable amount into both AppConfig.usableAmount and
 * AppConfig.availableAmount. It shows that amount in tvName and the amount awaiting entry in
 * tv_amountToEnter. Status 102 goes to CommonUtils.handleTokenExpired, and other statuses toast
 * the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.UserBonusBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class MyWalletBalanceConsumer implements Consumer<UserBonusBean> {
    final MyWalletActivity activity;
    MyWalletBalanceConsumer(MyWalletActivity myWalletActivity) {
        activity = myWalletActivity;
    }

    @Override
    public void accept(UserBonusBean cBalance) {
        activity.dismissTransparentLoadingDialog();
        Log.d("Request", cBalance.toString());
        int code = cBalance.getStatus();
        if (code == 0) {
            UserBonusBean.DataBean data = cBalance.getData();
            AppConfig.usableAmount = data.getUsableAmount();
            activity.tvName.setText("" + AppConfig.usableAmount);
            AppConfig.availableAmount = data.getUsableAmount();
            activity.tv_amountToEnter.setText("待入账金币：" + data.getAmountToEnter());
        } else if (code == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            Toast.makeText(activity.mContext, "" + cBalance.getMsg(), 0).show();
        }
    }
}
