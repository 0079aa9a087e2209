package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.Image_Head_Bean;
import com.zendatix.chehei.util.CommonUtils;
import com.zendatix.chehei.util.PreferenceUtils;

import io.reactivex.functions.Consumer;

/**
 * Status 0: the new portrait is the user's (kept where the "me" tab reads it) and shown; 102 sends
 * the user to log in again; anything else shows the message.
 */
class AvatarSavedConsumer implements Consumer<Image_Head_Bean> {
    final PersonInfoActivity activity;
    final String path;

    AvatarSavedConsumer(PersonInfoActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void accept(Image_Head_Bean bean) {
        // Closed before the status check, so it goes whatever the status.
        activity.dismissTransparentLoadingDialog();
        int status = bean.getStatus();
        if (status == 0) {
            // Both the in-memory value and the stored preference take the new path, so this
            // session and later starts see the same portrait.
            AppConfig.portrait = path;
            PreferenceUtils.putPreference(activity.mContext, "portrait", path);
            Glide.with(activity).load(path).into(activity.myHead);
            Toast.makeText(activity.mContext, "头像修改成功", Toast.LENGTH_SHORT).show();
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            // The empty-string concatenation shows a null message as "null" instead of throwing.
            Toast.makeText(activity.mContext, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
