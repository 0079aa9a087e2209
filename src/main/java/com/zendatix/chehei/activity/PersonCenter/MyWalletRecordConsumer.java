/*
 * Handles the wallet record list response for MyWalletActivity after closing the loading dialog.
 * Status 0 replaces the contents of bonusList with the returned entries and refreshes the adapter.
 * Status 102 goes to CommonUtils.handleTokenExpired, and other statuses toast the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.GetUserBonusBeanReord;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

class MyWalletRecordConsumer implements Consumer<GetUserBonusBeanReord> {
    final MyWalletActivity activity;
    MyWalletRecordConsumer(MyWalletActivity myWalletActivity) {
        activity = myWalletActivity;
    }

    @Override
    public void accept(GetUserBonusBeanReord bGetUserBonusBeanReord) {
        activity.dismissTransparentLoadingDialog();
        Log.d("Request", bGetUserBonusBeanReord.toString());
        int code = bGetUserBonusBeanReord.getStatus();
        if (code == 0) {
            List<GetUserBonusBeanReord.DataBean> mList = bGetUserBonusBeanReord.getData();
            // Clearing first means a repeated response replaces the rows instead of appending to
            // them.
            activity.bonusList.clear();
            activity.bonusList.addAll(mList);
            activity.adapter.notifyDataSetChanged();
            // Only an empty result touches tv_Nodata, making it visible.
            if (activity.bonusList.size() == 0) {
                activity.tv_Nodata.setVisibility(View.VISIBLE);
            }
        } else if (code == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            Toast.makeText(activity.mContext, "" + bGetUserBonusBeanReord.getMsg(), 0).show();
        }
    }
}
