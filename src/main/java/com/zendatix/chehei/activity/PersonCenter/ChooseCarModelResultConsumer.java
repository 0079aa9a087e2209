/*
 * Handles the server reply to a car model confirmation, closing the loading dialog first on every
 * outcome. Status is compared as a string. "1" means the user must choose again: the candidate
 * models in the reply replace the activity's carModels and the adapter is refreshed. "2" posts
 * AppConfig.carModelEvent on the default EventBus and finishes the activity. "102" goes to the
 * shared token-expired handling, and any other status shows the reply message in a toast.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.widget.Toast;

import com.zendatix.chehei.constants.AppConfig;
import com.zendatix.chehei.models.PerSon.CarModelListBean;
import com.zendatix.chehei.models.PerSon.ConfirmCarModel;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class ChooseCarModelResultConsumer implements Consumer<ConfirmCarModel> {
    final ChooseCarModelActivity activity;

    ChooseCarModelResultConsumer(ChooseCarModelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ConfirmCarModel accept) {
        activity.dismissTransparentLoadingDialog();
        String status = accept.getStatus();
        if ("1".equals(status)) {

            activity.showSafeToast("您需要再次选择车型确认");
            activity.carModels.clear();
            List<ConfirmCarModel.DataBean.VehicleModelsBean> vehicleModels = accept.getData().getVehicleModels();
            for (ConfirmCarModel.DataBean.VehicleModelsBean vehicleModelsBean : vehicleModels) {
                // Each reply item is copied field by field into the list-bean type that carModels
                // holds, because the reply uses a different model class.
                CarModelListBean.DataBean.VehicleModelsBean bean = new CarModelListBean.DataBean.VehicleModelsBean();
                bean.setFamilyCode(vehicleModelsBean.getFamilyCode());
                bean.setFamilyName(vehicleModelsBean.getFamilyName());
                bean.setMoldCharacterCode(vehicleModelsBean.getMoldCharacterCode());
                bean.setMoldName(vehicleModelsBean.getMoldName());
                bean.setPurchasePrice(vehicleModelsBean.getPurchasePrice());
                bean.setVehicleAlias(vehicleModelsBean.getVehicleAlias());
                // A null remark becomes an empty string; any other remark is stored as its
                // toString.
                bean.setRemark(vehicleModelsBean.getRemark() == null ? "" : vehicleModelsBean.getRemark().toString());
                bean.setSeatCount(vehicleModelsBean.getSeatCount());
                bean.setYearPattern(vehicleModelsBean.getYearPattern());
                activity.carModels.add(bean);
            }
            // Without this notify the list would keep drawing the rows it had before the clear.
            activity.carModelAdapter.notifyDataSetChanged();
        } else if ("2".equals(status)) {
            // Subscribers on the default bus receive the event before this screen closes.
            EventBus.getDefault().post(AppConfig.carModelEvent);
            activity.finish();
        } else if ("102".equals(status)) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            //其他异常
            Toast.makeText(activity.mContext, "" + accept.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
