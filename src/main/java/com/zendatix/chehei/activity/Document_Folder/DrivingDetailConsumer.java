/*
 * Fills XingShi_Document_DetailActivity with the driving licence details the server returns, as an
 * RxJava Consumer of DrivingDetailBean. The loading dialog is dismissed before anything else. On
 * status 0, each text field goes into its labeled view, and two images are loaded with Glide.
 * Status 102 goes to the token-expired handler, and any other status shows the server's message.
 */
package com.zendatix.chehei.activity.Document_Folder;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zendatix.chehei.application.SDApplication;
import com.zendatix.chehei.models.Certificate.DrivingDetailBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class DrivingDetailConsumer implements Consumer<DrivingDetailBean> {

    final XingShi_Document_DetailActivity activity;

    DrivingDetailConsumer(XingShi_Document_DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(DrivingDetailBean drivingDetailBean) {
        // This runs before the status check, so the dialog closes for every reply this consumer
        // receives.
        activity.dismissTransparentLoadingDialog();
        int status = drivingDetailBean.getStatus();
        if (status == 0) {
            // 加载成功
            DrivingDetailBean.DataBean data = drivingDetailBean.getData();
            // If status is 0 but data is null, nothing is filled in and no message is shown.
            if (data != null) {
                // 发动机号
                String engineNo = data.getEngineNo();
                activity.engine.setLabeledValue("发动机号", engineNo);

                // 车架号
                String vin = data.getVin();
                activity.vin.setLabeledValue("车架号", vin);

                // 所有人
                String owner = data.getOwner();
                activity.ower.setLabeledValue("所有人", owner);

                // 车牌号
                String plateNo = data.getPlateNo();
                activity.cardNumber.setLabeledValue("车牌号", plateNo);

                // 车辆类型
                String vehicleType = data.getVehicleType();
                activity.carType.setLabeledValue("车辆类型", vehicleType);

                // 注册日期
                String registerDate = data.getRegisterDate();
                activity.loginDate.setLabeledValue("注册日期", registerDate);

                // 档案编号
                String fileNo = data.getFileNo();
                activity.fileNumber.setLabeledValue("档案编号", fileNo);

                // 获取图片的地址
                String files = data.getFiles();
                // files holds image addresses joined by commas. For example, "a.jpg,b.jpg" loads
                // a.jpg into imgPositive and b.jpg into imgNagative. When files is null or has no
                // comma, neither image is loaded.
                if (files != null && files.contains(",")) {
                    String[] split = files.split(",");
                    Glide.with(activity.mContext).load(split[0]).into(activity.imgPositive);
                    Glide.with(activity.mContext).load(split[1]).into(activity.imgNagative);
                }
            }
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(activity);
        } else {
            Toast.makeText(SDApplication.appContext, "" + drivingDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
