/*
 * Handles a withdrawal-record response. It first closes the loading dialog, then on status 0
 * refills the activity's record list, on 102 passes the activity to the expired-token handling,
 * and otherwise shows the server message in a toast.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.WithDrawRecondBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

class WithDrawRecordConsumer implements Consumer<WithDrawRecondBean> {
    final WithDrawRecordActivity activity;

    WithDrawRecordConsumer(WithDrawRecordActivity withDrawRecordActivity) {
        this.activity = withDrawRecordActivity;
    }

    @Override
    public void accept(WithDrawRecondBean withDrawRecondBean) {
        this.activity.dismissTransparentLoadingDialog();
        Log.d("Request", withDrawRecondBean.toString());
        int status = withDrawRecondBean.getStatus();
        if (status == 0) {
            List<WithDrawRecondBean.DataBean> records = withDrawRecondBean.getData();
            // The list is emptied and refilled in place, which keeps the same list object; a null
            // data list would make addAll throw.
            this.activity.records.clear();
            this.activity.records.addAll(records);
            this.activity.adapter.notifyDataSetChanged();
            // The no-data view is made visible when the refreshed list is empty; this method never
            // hides it.
            if (this.activity.records.size() == 0) {
                activity.tv_Nodata.setVisibility(View.VISIBLE);
            }
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(this.activity);
        } else {
            // Appending an empty string makes a missing message show as the word null.
            Toast.makeText(this.activity.mContext, withDrawRecondBean.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }
}
