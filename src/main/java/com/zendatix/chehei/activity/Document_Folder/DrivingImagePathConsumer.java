/*
 * Receives the image upload reply for XingShi_Document_DetailActivity and copies the returned
 * access path onto it. The path is read only when status is 0. Status 102 hands off to
 * CommonUtils.handleTokenExpired, and any other status shows the server's message in a toast.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.HeadImageBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Takes the upload result for one licence side. Side 0 stores positivePath. Any other side
 * stores negativePath and then calls submit, so the side 0 result must come first.
 */
class DrivingImagePathConsumer implements Consumer<HeadImageBean> {

    final XingShi_Document_DetailActivity activity;
    final int side;

    DrivingImagePathConsumer(XingShi_Document_DetailActivity activity, int side) {
        this.activity = activity;
        this.side = side;
    }

    @Override
    public void accept(HeadImageBean headImageBean) {
        int status = headImageBean.getStatus();
        if (status == 0) {
            HeadImageBean.DataBean data = headImageBean.getData();
            // Only the first entry of this list is read; any further paths in the reply are
            // ignored.
            List<HeadImageBean.DataBean.ImageAccessPathsBean> imageAccessPaths = data.getImageAccessPaths();
            if (side == 0) {
                activity.positivePath = imageAccessPaths.get(0).getPath();
                Log.e("postviepath=", activity.positivePath);
            } else {
                activity.negativePath = imageAccessPaths.get(0).getPath();
                Log.e("negativepath=", activity.negativePath);
                // submit is called after negativePath is assigned, so it sees the new value along
                // with the positivePath stored earlier.
                activity.submit();
            }
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            // The empty-string prefix turns a null message into the text "null".
            Toast.makeText(activity.mContext, "" + headImageBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
