/*
 * Handles a violation query reply. The loading dialog closes first. Status 0 opens
 * WeizhangShowActivity with the result list as an extra, 102 goes to the expired-token handler,
 * and any other status shows the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.content.Intent;
import android.widget.Toast;

import com.zendatix.chehei.activity.WeizhangShowActivity;
import com.zendatix.chehei.models.PerSon.ViolationBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.List;

class ViolationResultConsumer implements Consumer<ViolationBean> {
    final ViolationQueryActivity activity;

    ViolationResultConsumer(ViolationQueryActivity violationQueryActivity) {
        this.activity = violationQueryActivity;
    }

    @Override
    public void accept(ViolationBean violationBean) throws Exception {
        this.activity.dismissTransparentLoadingDialog();
        int status = violationBean.getStatus();
        if (status == 0) {
            List<ViolationBean.DataBean> data = violationBean.getData();
            Intent intent = new Intent(this.activity, WeizhangShowActivity.class);
            // The list goes under the key "data". The cast requires the runtime list from getData
            // to be Serializable; otherwise it throws a ClassCastException before the activity
            // starts.
            intent.putExtra("data", (Serializable) data);
            this.activity.startActivity(intent);
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(this.activity);
        } else {
            Toast.makeText(this.activity.mContext, "" + violationBean.getMsg(), 0).show();
        }
    }
}
