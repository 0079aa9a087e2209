/*
 * Renders the points reply for MyIntgerActivity. The loading dialog closes first. On status 0 the
 * activity's goodList is refilled from the reply, and the task list is walked to mark each of five
 * known tasks as done or not done. Status 102 goes to the expired-token handler, and any other
 * status shows the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.UserIntagerBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

class PointsDataConsumer implements Consumer<UserIntagerBean> {
    final MyIntgerActivity activity;

    PointsDataConsumer(MyIntgerActivity myIntgerActivity) {
        this.activity = myIntgerActivity;
    }

    @Override
    public void accept(UserIntagerBean userIntagerBean) throws Exception {
        this.activity.dismissTransparentLoadingDialog();
        int status = userIntagerBean.getStatus();
        if (status == 0) {
            Log.e("intager==", userIntagerBean.toString());
            UserIntagerBean.DataBean data = userIntagerBean.getData();
            data.getUserPoint();
            List<UserIntagerBean.DataBean.PointGoodListBean> pointGoodList = data.getPointGoodList();
            // Clear followed by addAll replaces the contents in place, so anything holding this
            // list sees the new goods instead of a mix of old and new.
            this.activity.goodList.clear();
            this.activity.goodList.addAll(pointGoodList);
            List<UserIntagerBean.DataBean.PointTaskListBean> pointTaskList = data.getPointTaskList();
            // An empty task list changes no task row.
            if (pointTaskList.size() > 0) {
                for (int i = 0; i < pointTaskList.size(); i++) {
                    String taskName = pointTaskList.get(i).getTaskName();
                    int taskStatus = pointTaskList.get(i).getTaskStatus();
                    // Task names are matched exactly; a name outside the five leaves every row as
                    // it was. Status 1 means done: the check image becomes VISIBLE (0) and the row
                    // is disabled. Any other status sets the image INVISIBLE (4), which keeps its
                    // layout space, and does not re-enable the row.
                    if ("首次绑定爱车".equals(taskName)) {
                        if (taskStatus == 1) {
                            this.activity.ivAddcarEnd.setVisibility(0);
                            this.activity.reFristAddcar.setEnabled(false);
                        } else {
                            this.activity.ivAddcarEnd.setVisibility(4);
                        }
                    } else if ("首次询价".equals(taskName)) {
                        // Example: this task with status 1 shows ivQueryQuotedpriceEnd and
                        // disables reQueryQuoteprice; with status 0 the image is hidden and the
                        // row keeps its current enabled state.
                        if (taskStatus == 1) {
                            this.activity.ivQueryQuotedpriceEnd.setVisibility(0);
                            this.activity.reQueryQuoteprice.setEnabled(false);
                        } else {
                            this.activity.ivQueryQuotedpriceEnd.setVisibility(4);
                        }
                    } else if ("开始首次行程".equals(taskName)) {
                        if (taskStatus == 1) {
                            this.activity.ivStartfristtravelEnd.setVisibility(0);
                            this.activity.reFristTravel.setEnabled(false);
                        } else {
                            this.activity.ivStartfristtravelEnd.setVisibility(4);
                        }
                    } else if ("完成首单交易".equals(taskName)) {
                        if (taskStatus == 1) {
                            this.activity.ivFristorderEnd.setVisibility(0);
                            this.activity.reFristOrder.setEnabled(false);
                        } else {
                            this.activity.ivFristorderEnd.setVisibility(4);
                        }
                    } else if ("单天内一次驾驶行为综合评分不小于90分".equals(taskName)) {
                        if (taskStatus == 1) {
                            this.activity.iv_fristdrive_score.setVisibility(0);
                            this.activity.re_fristdrive_score.setEnabled(false);
                        } else {
                            this.activity.iv_fristdrive_score.setVisibility(4);
                        }
                    }
                }
            }
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(this.activity);
        } else {
            Toast.makeText(this.activity.mContext, "" + userIntagerBean.getMsg(), 0).show();
        }
    }
}
