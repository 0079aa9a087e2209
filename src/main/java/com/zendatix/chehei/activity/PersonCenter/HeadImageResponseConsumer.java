/*
 * Handles an avatar upload response by dismissing the loading dialog first, so it closes whatever
 * the outcome. Status 0 passes the first returned image path to updateAvatar, 102 runs the
 * token-expired handler, and any other status shows the server message as a toast.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.HeadImageBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class HeadImageResponseConsumer implements Consumer<HeadImageBean> {
    final PersonInfoActivity activity;

    HeadImageResponseConsumer(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(HeadImageBean headImageBean) {
        activity.dismissTransparentLoadingDialog();
        int status = headImageBean.getStatus();
        if(status == 0) {
            // Only the first entry of the returned path list is used.
            HeadImageBean.DataBean.ImageAccessPathsBean image=headImageBean.getData().getImageAccessPaths().get(0);
            String path=image.getPath();
            activity.updateAvatar(path);
        } else if(status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            Toast.makeText(activity.mContext, "" + headImageBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
