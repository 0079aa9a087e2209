/*
 * Item click listener for PersonFragment's point-task list; a tap on any row opens
 * MyIntgerActivity.
 */
package com.zendatix.chehei.home;

import android.content.Intent;

import com.zendatix.chehei.activity.PersonCenter.MyIntgerActivity;
import com.zendatix.chehei.adapter.recycler.OnItemClickListener;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.PerSon.UserInfoBean;

class PointTaskClickListener implements OnItemClickListener<UserInfoBean.DataBean.PointTaskListBean> {
    final PersonFragment fragment;

    PointTaskClickListener(PersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ViewHolder holder, UserInfoBean.DataBean.PointTaskListBean dataBean, int position) {
        // The tapped bean and position are not passed on, so every row, done or not, leads to the
        // same screen. The application context only builds the Intent, and the fragment starts it.
        fragment.startActivity(new Intent(SDApplication.appContext, MyIntgerActivity.class));
    }
}
