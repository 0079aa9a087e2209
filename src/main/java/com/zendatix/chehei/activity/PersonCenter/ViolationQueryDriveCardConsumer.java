/*
 * Applies a DriveCardBean reply to the violation query form. Status 0 fills engine and VIN and
 * splits the plate into province and number, 102 goes to the expired-token handler, and any other
 * status shows the server message.
 */
package com.zendatix.chehei.activity.PersonCenter;

import android.util.Log;
import android.widget.Toast;

import com.zendatix.chehei.models.PerSon.DriveCardBean;
import com.zendatix.chehei.util.CommonUtils;

import io.reactivex.functions.Consumer;

class ViolationQueryDriveCardConsumer implements Consumer<DriveCardBean> {
    final ViolationQueryActivity activity;

    ViolationQueryDriveCardConsumer(ViolationQueryActivity violationQueryActivity) {
        this.activity = violationQueryActivity;
    }

    @Override
    public void accept(DriveCardBean driveCardBean) throws Exception {
        // Only the loading dialog closes here; no popup is dismissed on any status.
        this.activity.dismissTransparentLoadingDialog();
        Log.e("info", driveCardBean.toString());
        int status = driveCardBean.getStatus();
        if (status == 0) {
            String engineNo = driveCardBean.getData().getEngineNo();
            this.activity.engine.editText.setText(engineNo);
            String vin = driveCardBean.getData().getVin();
            this.activity.itemEditImagCommonvin.editText.setText(vin);
            String plateNo = driveCardBean.getData().getPlateNo();
            // Plates shorter than two characters leave the province and number fields unchanged. A
            // 7-character plate gives 1 character for tvChooseProvince and the remaining 6 for
            // etCarNum.
            if (plateNo.length() >= 2) {
                // First character is the province abbreviation, the rest is the plate number
                String province = plateNo.substring(0, 1);
                String substring = plateNo.substring(1, plateNo.length());
                this.activity.tvChooseProvince.setText(province);
                this.activity.etCarNum.setText(substring);
            }
        } else if (status == 102) {
            CommonUtils.handleTokenExpired(this.activity);
        } else {
            Toast.makeText(this.activity.mContext, "" + driveCardBean.getMsg(), 0).show();
        }
    }
}
