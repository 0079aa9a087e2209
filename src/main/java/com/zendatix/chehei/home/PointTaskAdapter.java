/*
 * Binds each point task to an item_point_task row in PersonFragment's task list. The title shows
 * the task name, the content line shows the reward, and the action button is styled from the task
 * status. Colours and drawables come from the fragment's resources, and the first two positions
 * get fixed icons.
 */
package com.zendatix.chehei.home;

import android.content.Context;
import android.util.Log;
import android.widget.Button;

import com.zendatix.chehei.R;
import com.zendatix.chehei.adapter.recycler.BaseListAdapter;
import com.zendatix.chehei.adapter.recycler.ViewHolder;
import com.zendatix.chehei.models.PerSon.UserInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class PointTaskAdapter extends BaseListAdapter<UserInfoBean.DataBean.PointTaskListBean> {
    final PersonFragment fragment;

    PointTaskAdapter(PersonFragment fragment, Context context, List list) {
        super(context, list);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean.DataBean.PointTaskListBean bean, int position) {
        CircleImageView icon = (CircleImageView) holder.getView(R.id.item_icon);
        Button getBtn = (Button) holder.getView(R.id.btn_get);

        holder.setText(R.id.title, bean.getTaskName());
        // For a task worth 20 points, the content reads 奖励20积分.
        holder.setText(R.id.content, "奖励" + bean.getTaskPoint() + "积分");
        int status = bean.getTaskStatus();
        // Completed rows get a disabled grey button; other statuses get the layout's 去完成 button
        // back, so a reused row view does not keep the completed look.
        if (status == 1) {
            getBtn.setText("已完成");
            getBtn.setTextColor(fragment.getResources().getColor(R.color.warmGrey));
            getBtn.setEnabled(false);
            getBtn.setBackground(fragment.getResources().getDrawable(R.drawable.gray_btn));
        } else {
            getBtn.setText("去完成");
            getBtn.setTextColor(fragment.getResources().getColor(R.color.white));
            getBtn.setEnabled(true);
            getBtn.setBackground(fragment.getResources().getDrawable(R.drawable.enabled_button));
        }
        // Only positions 0 and 1 set an icon here (a_logo, then task_gray); the Log.e calls only
        // record the position.
        if (position == 0) {
            Log.e("position==", position + "");
            icon.setImageResource(R.mipmap.a_logo);
        } else if (position == 1) {
            Log.e("position==", position + "");
            icon.setImageResource(R.mipmap.task_gray);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_point_task;
    }
}
