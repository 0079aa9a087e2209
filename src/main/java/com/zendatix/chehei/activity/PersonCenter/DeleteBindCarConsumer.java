/*
 * Handles the delete-bound-car response for PersonBindCarInfoActivity. On status 0 it calls
 * SDApplication.finishAllActivities and then posts DELETE_BIND_CAR_EVENT on the default EventBus;
 * status 102 goes to token-expiry handling, and any other status toasts the server message. Unlike
 * the car model consumer, it dismisses no loading dialog.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.DeleteBindCarBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

class DeleteBindCarConsumer implements Consumer<DeleteBindCarBean> {
  final PersonBindCarInfoActivity activity;

  DeleteBindCarConsumer(PersonBindCarInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(DeleteBindCarBean data) {
    int status = data.getStatus();
    switch (status) {
      //请求成功
      case 0:
        SDApplication.finishAllActivities();
        EventBus.getDefault().post(AppConfig.DELETE_BIND_CAR_EVENT);
        break;
      case 102:
        CommonUtils.handleTokenExpired(activity);
        break;
      default:
        Toast.makeText(activity.mContext, "" + data.getMsg(), Toast.LENGTH_SHORT).show();
        break;
    }
  }
}
