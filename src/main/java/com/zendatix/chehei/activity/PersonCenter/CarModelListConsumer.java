/*
 * Handles the car model list response for ChooseCarModelActivity. It closes the loading dialog
 * first, whatever the status. On status 0 it replaces the activity's carModels with the returned
 * vehicle models and refreshes the adapter; on 102 it passes to token-expiry handling, and
 * otherwise it toasts the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.CarModelListBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

class CarModelListConsumer implements Consumer<CarModelListBean> {
  final ChooseCarModelActivity activity;

  CarModelListConsumer(ChooseCarModelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(CarModelListBean carModelListBean) {
    activity.dismissTransparentLoadingDialog();
    int status = carModelListBean.getStatus();
    switch (status) {
      //请求成功
      case 0:
        final List<CarModelListBean.DataBean.VehicleModelsBean> vehicleModels = carModelListBean.getData().getVehicleModels();
        // Clear then addAll changes carModels in place rather than swapping the list reference,
        // and notifyDataSetChanged must follow.
        activity.carModels.clear();
        activity.carModels.addAll( vehicleModels);
        activity.carModelAdapter.notifyDataSetChanged();

        break;
      case 102:
        CommonUtils.handleTokenExpired(activity);
        break;
      default:
        Toast.makeText(activity.mContext, "" + carModelListBean.getMsg(), Toast.LENGTH_SHORT).show();
        break;
    }
  }
}
