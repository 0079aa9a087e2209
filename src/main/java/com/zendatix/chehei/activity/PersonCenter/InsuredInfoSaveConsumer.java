/*
 * Handles the reply to saving insurance info. The loading dialog closes first. Status 0 stores the
 * returned id and finishes InsuredInfoActivity, 102 goes to the expired-token handler, and any
 * other status shows the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.AddInsureInfoBean;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;

import io.reactivex.functions.Consumer;

class InsuredInfoSaveConsumer implements Consumer<AddInsureInfoBean> {
    final InsuredInfoActivity activity;

    InsuredInfoSaveConsumer(InsuredInfoActivity insuredInfoActivity) {
        this.activity = insuredInfoActivity;
    }

    @Override
    public void accept(AddInsureInfoBean addInsureInfoBean) throws Exception {
        this.activity.dismissTransparentLoadingDialog();
        int status = addInsureInfoBean.getStatus();
        if (status == 0) {
            int data = addInsureInfoBean.getData();
            Toast.makeText(this.activity.mContext, "信息保存成功", 0).show();
            // The int id is stored as a string under the key insurancedataid, so 57 becomes "57".
            // The write happens before finish, so the id is saved before the activity closes.
            PreferenceUtils.putPreference(this.activity.mContext, "insurancedataid", "" + data);
            this.activity.finish();
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            Toast.makeText(this.activity.mContext, "" + addInsureInfoBean.getMsg(), 0).show();
        }
    }
}
