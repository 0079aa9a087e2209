/*
 * Handles a successful user-info response for PersonFragment. It closes the loading dialog. Status
 * 0 fills the nickname, points, plate hint and avatar and replaces the point-task list. Status 102
 * goes to CommonUtils.handleTokenExpired, and any other status toasts the server message. It also
 * writes the plate and portrait into AppConfig's static fields.
 */
package com.zendatix.chehei.home;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.UserInfoBean;
import com.zendatix.chehei.util.CommonUtils;

import java.util.List;

class PersonalInfoConsumer implements io.reactivex.functions.Consumer<UserInfoBean> {
    final PersonFragment fragment;

    PersonalInfoConsumer(PersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(UserInfoBean userInfoBean) {
        fragment.hideLoadingDialog();
        int status = userInfoBean.getStatus();
        // Only this branch reads data, so a non-zero status never touches the profile views.
        if (status == 0) {
            UserInfoBean.DataBean dataBeans = userInfoBean.getData();
            String nameStr = dataBeans.getNickName();
            fragment.nicknameText.setText(nameStr);
            AppConfig.cacheObject = dataBeans.getPlateNo();
            // Points arrive as an int and are shown through string concatenation, so 120 is shown
            // as "120".
            int pointStr = dataBeans.getUsablePoint();
            fragment.pointsText.setText(pointStr + "");
            AppConfig.portrait = dataBeans.getPortrait();
            // With no plate the hint is hidden and the add-car entry shown (a plate shows it again); AppConfig keeps the
            // plate and portrait for other screens.
            if (AppConfig.cacheObject != null) {
                fragment.hintText.setText(AppConfig.cacheObject + "");
                fragment.hintText.setVisibility(View.VISIBLE);
                fragment.addCarLayout.setVisibility(View.GONE);
            } else {
                fragment.hintText.setVisibility(View.INVISIBLE);
                fragment.addCarLayout.setVisibility(View.VISIBLE);
            }
            Glide.with(SDApplication.appContext).load(AppConfig.portrait).into(fragment.avatarImage);
            List<UserInfoBean.DataBean.PointTaskListBean> taskList = dataBeans.getPointTaskList();
            // Clearing before addAll replaces the old tasks rather than appending to them, and
            // notifyDataSetChanged makes taskAdapter redraw.
            fragment.taskItems.clear();
            fragment.taskItems.addAll(taskList);
            fragment.taskAdapter.notifyDataSetChanged();
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(fragment.getActivity());
        } else {
            // Concatenating with "" shows "null" when the message is missing.
            Toast.makeText(SDApplication.appContext, userInfoBean.getMsg() + "", Toast.LENGTH_SHORT).show();
        }
    }
}
